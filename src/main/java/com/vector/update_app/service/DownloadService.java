package com.vector.update_app.service;

import java.io.File;

/**
 * Holds the callback of an apk download; the download itself runs through the HttpManager
 * (UpdateManager.download), no service is started.
 */
public class DownloadService {

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onTotalSize(long total);

        /** The apk is saved; true to install it now. */
        boolean onFinish(File file);

        /** About to install; true when the callback installs it itself. */
        boolean onInstallReady(File file);

        void onError(String error);
    }
}
