/*
 * Runs UpdateManager checks against a MockWebServer that answers the update JSON for any path, and
 * "APK" for paths ending in .apk. Connectivity is faked as Wi-Fi or mobile before each check.
 * check() waits for onAfter and, when a dialog is expected, for an alert dialog as well.
 * installs() clicks the update button and checks that the started install intent points at a file
 * holding "APK". The server's request count shows when the apk was fetched: only on Wi-Fi, not
 * when a matching file is already there, and again when the file's content differs.
 */
package com.vector.update_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.velrovio.www.conmmon.utils.OkGoUpdateHttpUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateHandlerTest {
    @Rule public MockWebServer server = new MockWebServer();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The update dialog, if the check brought one. */
    AlertDialog check(boolean wifi, boolean dialog) throws Exception {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, wifi ? 1 : 0, 0, true, true));
        // Clearing the recorded dialogs makes getLatestAlertDialog see only a dialog from this
        // check.
        ShadowAlertDialog.reset();
        // A one-element array lets the anonymous handler set a flag the wait condition can read.
        boolean[] after = {false};
        new UpdateManager.Builder().setActivity(activity).setHttpManager(new OkGoUpdateHttpUtil()).setUpdateUrl(server.url("/check").toString())
                .build().checkNewApp(new AppUpdateHandler() {
                    @Override public void onAfter() { after[0] = true; }
                });
        // When no dialog is expected, only onAfter is awaited.
        UpdateManagerTest.await(() -> after[0] && (!dialog || ShadowAlertDialog.getLatestAlertDialog() != null));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void installs(AlertDialog dialog) throws Exception {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The install intent's data path is the downloaded file.
        String path = shadowOf(activity).getNextStartedActivity().getData().getPath();
        assertEquals("APK", Files.readString(Path.of(path)));
    }

    @Test
    public void downloadsOnlyOnWifiAndInstallsAnApkAlreadyThere() throws Exception {
        String json = "{\"update\":\"Yes\",\"newVersion\":\"2.0\",\"apkFileUrl\":\"" + server.url("/app.apk")
                + "\",\"newMd5\":\"55a0ae3442d43976cb4e9c092ffb8a43\",\"onlyWifi\":true}";
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) {
                return new MockResponse().setBody(r.getPath().endsWith(".apk") ? "APK" : json);
            }
        });
        // With onlyWifi set and no Wi-Fi, only the check request is made, and no download or
        // dialog follows.
        assertNull(check(false, false)); // only on Wi-Fi
        assertEquals(1, server.getRequestCount());

        // On Wi-Fi the check and the apk download make 3 requests in all.
        installs(check(true, true));
        assertEquals(3, server.getRequestCount());

        // Without Wi-Fi, but with the apk already in the cache, the dialog appears after the check
        // request alone, making 4.
        installs(check(false, true)); // already there
        assertEquals(4, server.getRequestCount());

        // The cached apk lives at download/app.apk under the cache directory; changing its content
        // forces a new download, so the check and the apk bring the count to 6.
        Files.writeString(Path.of(activity.getCacheDir().getPath(), "download/app.apk"), "old"); // MD5 differs
        installs(check(true, true));
        assertEquals(6, server.getRequestCount());
    }
}
