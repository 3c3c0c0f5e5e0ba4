/*
 * Checks that PdfDownload saves a file in the cache directory under the URL's last path segment
 * and reports it on the main thread. It also checks that a 404 or an unreachable server ends in
 * onPdfError with an IOException. The downloads run off the test thread, so awaitResult polls the
 * shared list while draining the main looper, where the callbacks are posted.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdfDownloadTest {

    /**
     * This is a copy-on-write list because callbacks may add to it from another thread while the
     * test reads its size.
     */
    private final CopyOnWriteArrayList<Object> got = new CopyOnWriteArrayList<>();
    private final PdfDownload.ExitListener listener = new PdfDownload.ExitListener() {
        @Override
        public void onPdfReady(String filePath, String password) {
            // The path is recorded only when the call comes on the main looper; otherwise a marker
            // string is recorded and the path assertion fails.
            got.add(Looper.myLooper() == Looper.getMainLooper() ? filePath : "off the main thread");
        }

        @Override
        public void onPdfError(Exception e) {
            got.add(e);
        }

        @Override
        public void onPdfPageChanged(int currentPage, int pageCount) {
        }
    };

    @Test
    public void downloadsIntoTheCacheDirOrReportsTheError() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        var server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("%PDF-1.4 pages"));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();

        new PdfDownload(context, listener).download(server.url("/files/doc.pdf").toString());
        String path = (String) awaitResult(1);
        assertEquals(new File(context.getCacheDir(), "doc.pdf").getPath(), path);
        assertEquals("%PDF-1.4 pages", new String(Files.readAllBytes(new File(path).toPath())));

        new PdfDownload(context, listener).download(server.url("/missing.pdf").toString());
        assertTrue(awaitResult(2) instanceof IOException);

        // After shutdown nothing listens on the port, so the third download fails to connect.
        server.shutdown();
        new PdfDownload(context, listener).download(server.url("/doc.pdf").toString());
        assertTrue(awaitResult(3) instanceof IOException);
    }

    /**
     * Waits up to 500 rounds of 20 ms, about ten seconds, and idles the main looper each round so
     * that posted callbacks run. count is the total number of results expected so far, and the
     * method returns the newest one.
     */
    private Object awaitResult(int count) throws InterruptedException {
        for (int i = 0; i < 500 && got.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An extra, unexpected callback also fails this check.
        assertEquals(count, got.size());
        return got.get(count - 1);
    }
}
