/*
 * Fetches a PDF by url into the app's internal cache dir through OkGoUpdateHttpUtil and reports
 * the outcome to the listener: the saved file's path with a null password, or an IOException on
 * failure. The start and progress callbacks are left empty, and onPdfPageChanged is not called in
 * this class.
 */
package download;

import android.content.Context;
import android.net.Uri;

import com.velrovio.www.conmmon.utils.OkGoUpdateHttpUtil;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a PDF into the cache dir through the app's HttpManager, then tells the listener on the
 * main thread.
 */
public class PdfDownload {

    public interface ExitListener {
        void onPdfReady(String filePath, String password);

        void onPdfError(Exception e);

        void onPdfPageChanged(int currentPage, int pageCount);
    }

    private final Context context;
    private final ExitListener listener;

    public PdfDownload(Context context, ExitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void download(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        new OkGoUpdateHttpUtil().download(url, context.getCacheDir().getPath(), name == null ? "download.pdf" : name,
                new HttpManager.FileCallback() {
                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(String error) {
                        // Adds the url to the error text so the listener can tell which download
                        // failed.
                        listener.onPdfError(new IOException(error + " for " + url));
                    }

                    @Override
                    public void onResponse(File file) {
                        listener.onPdfReady(file.getPath(), null);
                    }

                    @Override
                    public void onBefore() {
                    }
                });
    }
}
