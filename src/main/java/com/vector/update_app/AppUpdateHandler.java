package com.vector.update_app;

import appupdate.UpdateUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class AppUpdateHandler extends BaseUpdateHandler {
    @Override // com.vector.update_app.BaseUpdateHandler
    protected final void checkAndUpdate(final UpdateAppBean updateAppBean, final UpdateManager updater) {
        // Runs before any branch, even when nothing is downloaded.
        updater.getConfig().dismissNotificationProgress(true);
        // A file that is already downloaded goes straight to install, with no network check.
        if (UpdateUtils.isAppDownloaded(updateAppBean)) {
            installDownloadedFile(updateAppBean, updater, UpdateUtils.getAppFile(updateAppBean));
        } else if (!updateAppBean.isOnlyWifi() || UpdateUtils.isWifi(updater.getContext())) {
            updater.download(new DownloadService.DownloadCallback() { // from class: com.vector.update_app.AppUpdateHandler.1
                @Override // com.vector.update_app.service.DownloadService.DownloadCallback
                public void onStart() {
                }

                @Override // com.vector.update_app.service.DownloadService.DownloadCallback
                public void onProgress(float f, long j) {
                }

                @Override // com.vector.update_app.service.DownloadService.DownloadCallback
                public void onTotalSize(long j) {
                }

                @Override // com.vector.update_app.service.DownloadService.DownloadCallback
                public boolean onFinish(File file) {
                    // Both the cached and the fresh paths end in installDownloadedFile, so
                    // subclasses override one method.
                    AppUpdateHandler.this.installDownloadedFile(updateAppBean, updater, file);
                    return false;
                }

                @Override // com.vector.update_app.service.DownloadService.DownloadCallback
                public boolean onInstallReady(File file) {
                    return false;
                }

                @Override // com.vector.update_app.service.DownloadService.DownloadCallback
                public void onError(String str) {
                }
            });
        }
    }

    /**
     * This base version ignores the file and only shows the update.
     */
    protected void installDownloadedFile(UpdateAppBean updateAppBean, UpdateManager updater, File file) {
        updater.showUpdate();
    }
}
