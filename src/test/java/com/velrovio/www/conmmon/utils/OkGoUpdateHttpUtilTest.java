/*
 * Tests the HTTP adapter used by the update library against a local mock server. It covers a GET
 * with a query, a POST with a JSON body, a file download with progress, and the fixed error text
 * on failure. Callbacks from both interfaces append to one event list. Because the calls complete
 * asynchronously, the tests poll that list through UpdateManagerTest.await.
 */
package com.velrovio.www.conmmon.utils;

import static org.junit.Assert.*;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateManagerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OkGoUpdateHttpUtilTest {
    /**
     * The rule starts the server before each test and shuts it down after.
     */
    @Rule public MockWebServer server = new MockWebServer();
    final OkGoUpdateHttpUtil http = new OkGoUpdateHttpUtil();
    /**
     * Shared by both callback objects, so its order records the order the callbacks ran in.
     */
    final List<String> events = new ArrayList<>();

    final HttpManager.Callback text = new HttpManager.Callback() {
        @Override public void onResponse(String result) { events.add(result); }
        @Override public void onError(String error) { events.add(error); }
    };
    final HttpManager.FileCallback file = new HttpManager.FileCallback() {
        @Override public void onProgress(float progress, long total) { events.add(progress + "/" + total); }
        @Override public void onError(String error) { events.add(error); }
        @Override public void onResponse(File f) { events.add(f.getName()); }
        @Override public void onBefore() { events.add("before"); }
    };

    /**
     * Waits until at least n events have arrived; callers count events across the whole test, not
     * per call.
     */
    void await(int n) throws Exception {
        UpdateManagerTest.await(() -> events.size() >= n);
    }

    @Test
    public void getsWithQueryPostsJsonAndDownloadsWithProgress() throws Exception {
        server.enqueue(new MockResponse().setBody("got"));
        http.asyncGet(server.url("/v").toString(), Map.of("a", "x y"), text);
        await(1);
        // The space in the query value is sent percent-encoded as %20.
        assertEquals("/v?a=x%20y", server.takeRequest().getPath());

        server.enqueue(new MockResponse().setBody("posted"));
        http.asyncPost(server.url("/v").toString(), Map.of("id", "7"), text);
        await(2);
        RecordedRequest post = server.takeRequest();
        // The params go out as a JSON object with string values, not as a form.
        assertEquals("{\"id\":\"7\"}", post.getBody().readUtf8());
        assertTrue(post.getHeader("Content-Type").startsWith("application/json"));

        byte[] apk = new byte[300_000];
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(apk)));
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "d");
        http.download(server.url("/f").toString(), dir.getPath(), "x.apk", file);
        // The file name is reported last, so waiting for it waits for the whole download.
        UpdateManagerTest.await(() -> events.get(events.size() - 1).equals("x.apk"));
        // got, posted, before and the file name make four events, so more than six means at least
        // three progress reports. The last report is 1.0 with the 300000-byte total, just before
        // the file name.
        assertEquals(List.of("got", "posted", "before"), events.subList(0, 3));
        assertTrue(events.size() > 6);
        assertEquals("1.0/300000", events.get(events.size() - 2));
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "x.apk").toPath()));
    }

    @Test
    public void failedRequestsReportTheFixedText() throws Exception {
        // The queued responses go out in the order requests arrive; both are errors, so it does
        // not matter which call gets which.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(500));
        http.asyncGet(server.url("/v").toString(), Map.of(), text);
        http.download(server.url("/f").toString(), "/nowhere", "x", file);
        // Three events are the download's before plus one error text from each call; the count of
        // two checks that neither call reported twice.
        await(3);
        assertTrue(events.containsAll(List.of("异常", "before")));
        assertEquals(2, events.stream().filter("异常"::equals).count());
    }
}
