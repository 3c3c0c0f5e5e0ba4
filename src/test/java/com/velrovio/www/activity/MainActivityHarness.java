package com.velrovio.www.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velrovio.www.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import network.ServiceFactoryTest;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the activity that the manifest names as MAIN/LAUNCHER, with AppConfig on a MockWebServer
 * (answers by path, 404 otherwise), and plays the page's part: bridge calls and the JS it is told.
 */
public class MainActivityHarness {

    public final MockWebServer server = new MockWebServer();
    public final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    public MainActivityHarness() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getRequestUrl().encodedPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        ServiceFactoryTest.pointAt(server.url("/").toString());
    }

    public void close() throws Exception {
        server.shutdown();
        ServiceFactoryTest.restore();
    }

    /** The main window, built from the launcher intent the package manager gives for the manifest. */
    public static MainActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** A window started with the given intent (a sub-window that the app asked for). */
    public static MainActivity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return (MainActivity) controller.get();
    }

    public static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web)).getChildAt(0);
    }

    /** Calls kxbApp.NAME(args) as the page's script would, and gives back what the bridge returns. */
    public static Object call(Activity activity, String name, Object... args) throws Exception {
        Object bridge = shadowOf(webView(activity)).getJavascriptInterface("kxbApp");
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object result = method.invoke(bridge, args);
                idle();
                return result;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** Every script the app evaluated in its pages, in order, e.g. cb("{\"retCode\":0}"). */
    public static List<String> jsCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AgentWeb")) {
            if (item.msg.startsWith("quickCallJs ")) {
                calls.add(item.msg.substring("quickCallJs ".length()));
            }
        }
        return calls;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
