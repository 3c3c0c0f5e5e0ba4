/*
 * Drives the kxbApp bridge of the launcher's MainActivity on a MockWebServer the way a page would,
 * and checks the sub-windows, dialogs, intents and JS callbacks it produces. Each test launches
 * the main window in setUp and opens sub-windows with sub, which turns the intent that openWindow
 * started into a real activity through the harness. Every window built is kept in windows so
 * tearDown can take it off the process-wide EventBus. Callback scripts are checked as strings
 * built by cb and read back through jsCalls or last.
 */
package com.velrovio.www.activity;

import static com.velrovio.www.activity.MainActivityHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.velrovio.www.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Issue 8, jobs 2-10: the bridge as the page calls it in windows built as the manifest starts them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    private MainActivityHarness harness;
    private MainActivity main;
    private String page;
    /**
     * Every activity a test builds goes here, because the default EventBus is a process-wide
     * singleton and a registration left behind would carry into later tests.
     */
    private final List<Activity> windows = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        harness = new MainActivityHarness();
        // A URL on the mock server, so pages loaded from it count as pages of the configured host.
        page = harness.server.url("/page").toString();
        windows.add(main = launch());
    }

    @After
    public void tearDown() throws Exception {
        for (Activity w : windows) {
            // Windows already unregistered by finished are skipped, since unregistering twice is
            // not what this loop wants.
            if (EventBus.getDefault().isRegistered(w)) EventBus.getDefault().unregister(w);
        }
        harness.close();
    }

    /**
     * Builds the script a callback call should produce, e.g. cb("ok", 0) gives
     * ok("{\"retCode\":0}"), with the JSON quoted as a JS string literal.
     */
    private static String cb(String name, int code) {
        return name + "(\"{\\\"retCode\\\":" + code + "}\")";
    }

    /**
     * The most recent script evaluated; it throws if none was evaluated yet.
     */
    private static String last() {
        List<String> calls = jsCalls();
        return calls.get(calls.size() - 1);
    }

    /**
     * The json argument carries the rest of the object including the closing brace, e.g.
     * "\"close\":\"c\"}" sends {"url":"<page>","close":"c"}; the intent main started is then built
     * into a window.
     */
    private MainActivity sub(String json) throws Exception {
        call(main, "openWindow", "{\"url\":\"" + page + "\"," + json);
        MainActivity w = open(shadowOf(main).getNextStartedActivity());
        windows.add(w);
        return w;
    }

    // A finished window is destroyed by the system, which takes it off the bus.
    private static void finished(Activity w) {
        assertTrue(w.isFinishing());
        EventBus.getDefault().unregister(w);
    }

    @Test
    public void openWindowStartsSubWindowWithToolbarAndBridge() throws Exception {
        MainActivity w = sub("\"title\":\"T\",\"showCfm\":true,\"success\":\"ok\"}");
        // openWindow answers its success callback on main with retCode 0 while the new window is
        // built.
        assertTrue(jsCalls().contains(cb("ok", 0)));
        assertTrue(w.getIntent().getBooleanExtra("showConfirm", false));
        assertEquals(View.VISIBLE, w.findViewById(R.id.toolbar).getVisibility());
        assertEquals("T", ((TextView) w.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(page, shadowOf(webView(w)).getLastLoadedUrl());
        assertNotNull(shadowOf(webView(w)).getJavascriptInterface("kxbApp"));

        // A URL on another host still opens a window, but without the kxbApp interface.
        call(main, "openWindow", "{\"url\":\"http://example.com/\"}");
        windows.add(w = open(shadowOf(main).getNextStartedActivity()));
        assertEquals("http://example.com/", shadowOf(webView(w)).getLastLoadedUrl());
        assertNull(shadowOf(webView(w)).getJavascriptInterface("kxbApp"));
    }

    @Test
    public void subWindowClosesByButtonOrByItsPage() throws Exception {
        MainActivity w = sub("\"showCfm\":true,\"close\":\"closed\"}");
        w.findViewById(R.id.iv_finish).performClick();
        // With showCfm set, the finish button asks first instead of closing.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定关闭当前窗口吗?", shadowOf(d).getMessage());
        int color = w.getColor(R.color.alert_button_color);
        // -1 and -2 are the positive and negative buttons, both tinted with the alert button
        // color.
        assertEquals(color, d.getButton(-1).getCurrentTextColor());
        assertEquals(color, d.getButton(-2).getCurrentTextColor());
        assertFalse(w.isFinishing());
        d.getButton(-1).performClick();
        idle();
        finished(w);
        assertEquals(cb("closed", 0), last());

        // Without showCfm the finish button closes at once, with no dialog.
        w = sub("\"close\":\"closed2\"}");
        w.findViewById(R.id.iv_finish).performClick();
        finished(w);

        w = sub("\"close\":\"closed3\"}");
        // closeWindow answers its own success and then the close callback given at opening, so
        // both bye and closed3 appear.
        call(w, "closeWindow", "{\"success\":\"bye\"}");
        finished(w);
        assertTrue(jsCalls().containsAll(List.of(cb("closed2", 0), cb("bye", 0), cb("closed3", 0))));
        assertFalse(main.isFinishing());
    }

    @Test
    public void backKeyAsksPageThenGoesBackOrFinishes() {
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The back key is first handed to the page as onBackKeyPress().
        assertEquals("onBackKeyPress()", last());
        ShadowWebView web = shadowOf(webView(main));
        ValueCallback<String> answer = web.getLastEvaluatedJavascriptCallback();
        web.setCanGoBack(true);
        // The page's answer decides: "true" leaves navigation alone, "false" goes back one step
        // because canGoBack is set, which is why goBack is counted once.
        answer.onReceiveValue("true");
        answer.onReceiveValue("false");
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(main.isFinishing());
        web.setCanGoBack(false);
        // With no history and an answer other than "true", the window finishes.
        answer.onReceiveValue("null");
        assertTrue(main.isFinishing());
    }

    @Test
    public void bridgeAnswersUidNetworkPushIdAndExitAppFinishes() throws Exception {
        // The uid has the shape of six lowercase hex pairs joined by colons.
        assertTrue(((String) call(main, "getUid")).matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        assertEquals(true, call(main, "judgeNetwork"));
        // Clearing the active network makes judgeNetwork report false.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(false, call(main, "judgeNetwork"));
        String id = (String) call(main, "getJiGuangId");
        assertFalse(id.isEmpty());
        // The id is not empty and the same on a second call.
        assertEquals(id, call(main, "getJiGuangId"));

        // exitApp finishes, then exits the process: the exit is caught here instead.
        SecurityManager old = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException, which reflection wraps in
        // InvocationTargetException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission check passes, so the test can still restore the old manager
            // and run on.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            call(main, "exitApp");
            fail("no exit");
        } catch (java.lang.reflect.InvocationTargetException e) {
            assertEquals("exit 0", e.getCause().getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void makeCallNeedsPermissionAndSendSmsOpensComposer() throws Exception {
        ShadowActivity activity = shadowOf(main);
        String json = "{\"phoneNumber\":\"10086\",\"success\":\"called\"}";
        // Without CALL_PHONE the call only requests the permission and the success callback is not
        // run.
        call(main, "makeCall", json);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, activity.getLastRequestedPermission().requestedPermissions);
        assertFalse(jsCalls().contains(cb("called", 0)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call(main, "makeCall", json);
        Intent intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:10086", intent.getDataString());
        assertEquals(cb("called", 0), last());

        // sendSMS opens the composer with an smsto: uri and the body, with no permission step.
        call(main, "sendSMS", "{\"phoneNumber\":\"10086\",\"content\":\"hi\",\"success\":\"sent\"}");
        intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:10086", intent.getDataString());
        assertEquals("hi", intent.getStringExtra("sms_body"));
        assertEquals(cb("sent", 0), last());
    }

    @Test
    public void appCacheRoundTripAndClearing() throws Exception {
        call(main, "setAppCache", "a", "1");
        call(main, "setAppCache", "b", "2");
        assertEquals("1", call(main, "getAppCache", "a"));
        call(main, "clearAppCache", "{\"keys\":[\"a\"],\"success\":\"cleared\"}");
        // A missing key reads back as an empty string, and clearing one key leaves the others.
        assertEquals("", call(main, "getAppCache", "a"));
        assertEquals("2", call(main, "getAppCache", "b"));
        assertEquals(cb("cleared", 0), last());
        // An empty keys list clears nothing and answers retCode 1.
        call(main, "clearAppCache", "{\"keys\":[],\"success\":\"none\"}");
        assertEquals(cb("none", 1), last());

        // Mounted external storage is needed for getExternalCacheDir to give a directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File[] files = {new File(main.getCacheDir(), "f"), new File(main.getExternalCacheDir(), "g")};
        for (File f : files) Files.write(f.toPath(), new byte[1536]);
        // Two files of 1536 bytes make 3072 bytes, reported as 3KB.
        assertEquals("3KB", call(main, "getCacheSize"));
        call(main, "clearAllCache", "{\"success\":\"all\"}");
        // clearAllCache also drops the key-value cache, not only the files.
        assertEquals("", call(main, "getAppCache", "b"));
        assertFalse(files[0].exists() || files[1].exists());
        assertEquals("0K", call(main, "getCacheSize"));
        assertEquals(cb("all", 0), last());
    }

    @Test
    public void pageAlertAndConfirmShowDialogs() {
        WebChromeClient chrome = shadowOf(webView(main)).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();
        JsResult.ResultReceiver receiver = r -> answers.add(r.getResult());
        // onJsAlert returning true means the app shows its own dialog; its positive button
        // confirms the JsResult, which the receiver records as true.
        assertTrue(chrome.onJsAlert(webView(main), page, "hello", new JsResult(receiver)));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(d).getMessage());
        d.getButton(-1).performClick();
        idle();
        assertEquals(List.of(true), answers);

        // The confirm dialog carries a Confirm title as well as the page's message.
        assertTrue(chrome.onJsConfirm(webView(main), page, "sure?", new JsResult(receiver)));
        d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm", shadowOf(d).getTitle());
        assertEquals("sure?", shadowOf(d).getMessage());
        d.getButton(-1).performClick();
        idle();
        assertEquals(List.of(true, true), answers);

        JsResult no = new JsResult(receiver);
        chrome.onJsConfirm(webView(main), page, "sure?", no);
        assertFalse(shadowOf(no).wasCancelled());
        // The negative button cancels the JsResult instead of confirming it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-2).performClick();
        idle();
        assertTrue(shadowOf(no).wasCancelled());
    }
}
