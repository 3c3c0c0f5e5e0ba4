/*
 * Checks that ChromeClientDelegate and ViewClientDelegate pass each extension method on to the
 * delegate they wrap. delegate builds a dynamic proxy that records each call's name and arguments
 * and can throw an error chosen by method name; assertForwards calls every interface method with
 * distinct arguments and compares. The last parts cover a NoSuchMethodError from the delegate.
 * When its message is the called method's name, the wrapper returns false or nothing, and for most
 * methods checked it then skips the delegate on later calls. Any other message, null included, is
 * thrown on.
 */
package web.extension.delegate;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import web.extension.ChromeClientExtension;
import web.extension.ViewClientExtension;

public class DelegatesTest {
    /**
     * Sentinel that Object-returning methods give back, so the test can tell the delegate's answer
     * came through rather than a default.
     */
    static final Object ANSWER = new Object();
    final List<String> calls = new ArrayList<>();
    final Map<String, Error> errors = new HashMap<>();
    /**
     * Arguments of the latest proxied call. An empty array stands for none, because the handler
     * gets null for no-argument methods.
     */
    Object[] lastArgs;

    /** The test's delegate: records each call, throws the error set for its name, else answers. */
    <T> T delegate(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            lastArgs = a == null ? new Object[0] : a;
            if (errors.containsKey(m.getName())) throw errors.get(m.getName());
            return answer(m);
        }));
    }

    static Object answer(Method m) {
        // Returns true for boolean methods, ANSWER for Object ones and null otherwise, which also
        // matches what invoke returns for a void method.
        return m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == Object.class ? ANSWER : null;
    }

    /** Distinct values for ints, longs, booleans and Strings, so a swap shows. */
    static Object[] args(Method m) {
        Class<?>[] t = m.getParameterTypes();
        Object[] a = new Object[t.length];
        for (int i = 0; i < t.length; i++) {
            // Position i gets i+1 for int and long, even positions get true and odd ones false for
            // boolean, and a String gets "s"+i; other types get null. For example (int, String,
            // boolean) gives 1, "s1", true.
            a[i] = t[i] == int.class ? (Object) (i + 1) : t[i] == long.class ? (Object) (i + 1L)
                    : t[i] == boolean.class ? (Object) (i % 2 == 0) : t[i] == String.class ? "s" + i : null;
        }
        return a;
    }

    /** Every method except `silent` reaches the delegate with the same arguments; its answer comes back. */
    void assertForwards(Object target, Class<?> type, Set<String> silent) throws Exception {
        for (Method m : type.getMethods()) {
            // Cleared on each pass, so the order getMethods returns does not matter.
            calls.clear();
            Object[] a = args(m);
            Object result = m.invoke(target, a);
            if (silent.contains(m.getName())) {
                assertEquals(m.getName(), List.of(), calls);
                continue;
            }
            assertEquals(List.of(m.getName()), calls);
            assertArrayEquals(m.getName(), a, lastArgs);
            // The delegate's answer must come back unchanged.
            assertEquals(m.getName(), answer(m), result);
        }
    }

    @Test
    public void chromeClientDelegate() throws Exception {
        ChromeClientDelegate client = new ChromeClientDelegate();
        for (Method m : ChromeClientExtension.class.getMethods()) {
            Object result = m.invoke(client, args(m));
            // With no delegate set yet, each method returns null or false.
            assertTrue(m.getName(), result == null || result.equals(false));
        }
        ChromeClientExtension d = delegate(ChromeClientExtension.class);
        client.setDelegate(d);
        // These four must not reach the delegate. getWrappedExtension instead returns the
        // delegate, which is checked next.
        assertForwards(client, ChromeClientExtension.class, Set.of("onReachedQuota",
                "onPermissionRequestCanceled", "onExceededDatabaseQuota", "getWrappedExtension"));
        assertSame(d, client.getWrappedExtension());

        errors.put("onCreateWindowRequest", new NoSuchMethodError("onCreateWindowRequest"));
        errors.put("onSavePassword", new NoSuchMethodError("other"));
        errors.put("openFileChooser", new NoSuchMethodError(null));
        calls.clear();
        // Called twice and recorded both times, so this method keeps reaching the delegate even
        // after a matching error.
        assertFalse(client.onCreateWindowRequest("u", "s", "w", true, null));
        assertFalse(client.onCreateWindowRequest("u", "s", "w", true, null));
        // The message here names another method, so the error is thrown on, and a null message
        // below is thrown on too.
        assertThrows(NoSuchMethodError.class, () -> client.onSavePassword(null, "h", "u", "p", "f", "s", true));
        assertThrows(NoSuchMethodError.class, () -> client.openFileChooser(null, "a", "c"));
        errors.put("onSavePassword", new NoSuchMethodError("onSavePassword"));
        errors.put("openFileChooser", new NoSuchMethodError("openFileChooser"));
        // In the first round the delegate throws a matching error and is recorded; in the second
        // round it is skipped, so each method appears only once more in calls.
        for (int i = 0; i < 2; i++) {
            assertFalse(client.onSavePassword(null, "h", "u", "p", "f", "s", true));
            client.openFileChooser(null, "a", "c");
        }
        assertEquals(List.of("onCreateWindowRequest", "onCreateWindowRequest", "onSavePassword",
                "openFileChooser", "onSavePassword", "openFileChooser"), calls);
    }

    @Test
    public void viewClientDelegate() throws Exception {
        ViewClientDelegate client = new ViewClientDelegate() {{
            // The initializer fills the inherited delegate field with the recording proxy, with no
            // setter involved.
            delegate = delegate(ViewClientExtension.class);
        }};
        // Every ViewClientExtension method must forward; none is silent.
        assertForwards(client, ViewClientExtension.class, Set.of());

        errors.put("shouldOverrideKeyEvent", new NoSuchMethodError("shouldOverrideKeyEvent"));
        errors.put("onJsConfirmRequest", new NoSuchMethodError("onJsConfirmRequest"));
        errors.put("onMetricsSavedCountReceived", new NoSuchMethodError("other"));
        assertFalse(client.shouldOverrideKeyEvent());
        assertFalse(client.onJsConfirmRequest("m", null));
        // A message that names another method is thrown on.
        assertThrows(NoSuchMethodError.class, () -> client.onMetricsSavedCountReceived("u", true, 1, "h", 2));
        errors.put("onMetricsSavedCountReceived", new NoSuchMethodError("onMetricsSavedCountReceived"));
        calls.clear();
        client.onMetricsSavedCountReceived("u", true, 1, "h", 2);
        client.onMetricsSavedCountReceived("u", true, 1, "h", 2);
        // Only the first of the two calls reaches the delegate after the matching error.
        assertEquals(List.of("onMetricsSavedCountReceived"), calls);
    }
}
