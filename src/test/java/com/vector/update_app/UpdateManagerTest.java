/*
 * Checks UpdateManager's request and callback flow with a Handler that records each step in
 * events. check() builds a manager with the post flag, the uuid parameter and an exception handler
 * that records messages, then waits for three new events. The first test covers the POST JSON
 * body, the GET query string, a "No" answer leading to noNewApp, and a 500 answer leading to the
 * exception handler and then noNewApp. The second test clicks update on the forced dialog. The apk
 * should download with a progress dialog that reaches 100 and is dismissed, and then an install
 * intent should start.
 */
package com.vector.update_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velrovio.www.conmmon.utils.GsonUtils;
import com.velrovio.www.conmmon.utils.OkGoUpdateHttpUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Rule public MockWebServer server = new MockWebServer();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();

    /**
     * Polls every 20 ms for up to ten seconds, idling the main looper each round so posted
     * callbacks run. On timeout it returns without failing and leaves that to the caller's
     * assertions.
     */
    public static void await(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void check(boolean post) throws Exception {
        UpdateManager m = new UpdateManager.Builder().setActivity(activity).setHttpManager(new OkGoUpdateHttpUtil()).setPost(post)
                .setUpdateUrl(server.url("/check").toString()).setParams(Map.of("uuid", "u1"))
                .setExceptionHandler((listener.ExceptionHandler) e -> events.add("ex " + e.getMessage())).build();
        int n = events.size();
        m.checkNewApp(new Handler());
        // Three new events are awaited: before, after, and the outcome.
        await(() -> events.size() > n + 2);
    }

    /** Parses the server's answer like MainActivity does. */
    class Handler extends BaseUpdateHandler {
        /**
         * The data fields map as follows: packageUrl to the apk URL, updateContent to the log,
         * fileDesc to the MD5, and forceUpdate "Y" to a forced update. Version 1.0.0 counts as no
         * update.
         */
        @Override protected UpdateAppBean parseJson(String json) {
            UpdateResponse.Data d = GsonUtils.fromJson(json, UpdateResponse.class).getData();
            UpdateAppBean b = new UpdateAppBean().setNewVersion(d.getNewVersion()).setApkFileUrl(d.getPackageUrl())
                    .setUpdate_log(d.getUpdateContent()).setNewMd5(d.getFileDesc());
            b.setConstraint("Y".equals(d.getForceUpdate()));
            b.setUpdate("1.0.0".equals(d.getNewVersion()) ? "No" : "Yes");
            return b;
        }
        @Override public void onBefore() { events.add("before"); }
        @Override public void onAfter() { events.add("after"); }
        @Override public void noNewApp(String s) { events.add("noNewApp " + s); }
        /**
         * The parsed values are recorded first, then showUpdate opens the update dialog.
         */
        @Override protected void checkAndUpdate(UpdateAppBean b, UpdateManager m) {
            events.add("new " + b.getNewVersion() + " " + b.getApkFileUrl() + " " + b.getUpdate_log() + " " + b.getNewMd5());
            m.showUpdate();
        }
    }

    String req() throws Exception {
        RecordedRequest r = server.takeRequest();
        return r.getMethod() + " " + r.getPath() + " " + r.getBody().readUtf8();
    }

    void answer(String version) {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"newVersion\":\"" + version + "\",\"packageUrl\":\""
                + server.url("/app.apk") + "\",\"updateContent\":\"fixes\",\"fileDesc\":\"md5\",\"forceUpdate\":\"Y\"}}"));
    }

    @Test
    public void checkPostsParamsAndHandsOnTheAnswer() throws Exception {
        answer("2.0");
        check(true);
        // With post set, the parameters are sent as a JSON body.
        assertEquals("POST /check {\"uuid\":\"u1\"}", req());
        assertEquals(List.of("before", "after", "new 2.0 " + server.url("/app.apk") + " fixes md5"), events);

        answer("1.0.0");
        check(false);
        // Without post, the parameters go in the query string and the body is empty, which leaves
        // the trailing space.
        assertEquals("GET /check?uuid=u1 ", req());
        // A 500 answer makes the exception handler get the error message, followed by noNewApp
        // with the same text.
        server.enqueue(new MockResponse().setResponseCode(500));
        check(true);
        // subList(3, 10) skips the three events of the first check.
        assertEquals(List.of("before", "after", "noNewApp 没有新版本", "before", "after", "ex 异常", "noNewApp 异常"),
                events.subList(3, 10));
    }

    @Test
    public void updateButtonDownloadsWithProgressAndInstalls() throws Exception {
        answer("2.0");
        server.enqueue(new MockResponse().setBody("APK"));
        check(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle());
        assertEquals("fixes", shadowOf(dialog).getMessage());
        // forceUpdate "Y" makes the update forced, which hides the negative button.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility()); // forced

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download runs off the main thread, so this waits for the install intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("APK", Files.readString(Path.of(install.getData().getPath())));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // By the time the install starts, the progress dialog shows 100 and has been dismissed.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }
}
