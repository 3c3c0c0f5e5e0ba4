// Stand-in for OkGo 3's com.lzy.okgo.callback.FileCallback (not served): saves the body as
// destDir/fileName and reports progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends Callback<File> {

    private final String destDir;
    private final String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long done = 0;
        float reported = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Progress is reported once per percent of a known length and once at the end;
                // OkGo instead reports on a fixed time interval, even when the length is unknown.
                float fraction = total > 0 ? (float) done / total : 0;
                // at most one report per percent
                if (fraction - reported >= 0.01f && fraction < 1) {
                    reported = fraction;
                    post(main, fraction, total);
                }
            }
        }
        post(main, 1, total > 0 ? total : done);
        return file;
    }

    private void post(Handler main, float fraction, long total) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        progress.totalSize = total;
        main.post(() -> downloadProgress(progress));
    }
}
