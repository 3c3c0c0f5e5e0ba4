package download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a PDF into the cache dir off the main thread, then tells the listener on the main thread.
 */
public class PdfDownload {

    public interface ExitListener {
        void onPdfReady(String filePath, String password);

        void onPdfError(Exception e);

        void onPdfPageChanged(int currentPage, int pageCount);
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private final ExitListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PdfDownload(Context context, ExitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void download(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        final File file = new File(context.getCacheDir(), name == null ? "download.pdf" : name);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                        sink.writeAll(response.body().source());
                    }
                } catch (IOException e) {
                    error(e);
                    return;
                } finally {
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPdfReady(file.getPath(), null);
                    }
                });
            }
        });
    }

    private void error(final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPdfError(e);
            }
        });
    }
}
