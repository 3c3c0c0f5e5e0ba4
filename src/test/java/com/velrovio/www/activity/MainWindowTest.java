/*
 * Launches the main activity through the shared harness and checks what it does on start: it loads
 * the configured site into the web view with a JavaScript bridge, asks for a permission, and sends
 * one update check to the harness's mock server.
 */
package com.velrovio.www.activity;

import static com.velrovio.www.activity.MainActivityHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.velrovio.www.AppConfig;

import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainWindowTest {

    /**
     * Assigned inside the test before launch, and closed by tearDown after each test.
     */
    private MainActivityHarness harness;

    @After
    public void tearDown() throws Exception {
        harness.close();
    }

    @Test
    public void startLoadsSiteWithBridgeAndChecksForUpdate() throws Exception {
        harness = new MainActivityHarness();
        MainActivity activity = launch();

        assertEquals(AppConfig.url, shadowOf(webView(activity)).getLastLoadedUrl());
        assertNotNull(shadowOf(webView(activity)).getJavascriptInterface("kxbApp"));
        assertNotNull("permission check", shadowOf(activity).getLastRequestedPermission());
        // takeRequest returns the next request the mock server received, which here is the update
        // check sent on start; its path is the configured update path under the root.
        RecordedRequest check = harness.server.takeRequest();
        assertEquals("/" + AppConfig.updatePath, check.getPath());
        String body = check.getBody().readUtf8();
        // The body is matched on substrings, so key order and the uuid's value do not matter; the
        // body itself is the failure message, so a mismatch shows what was sent.
        assertTrue(body, body.contains("\"oprSystem\":\"android\"") && body.contains("\"channel\":\"kxb\"") && body.contains("\"uuid\""));
    }
}
