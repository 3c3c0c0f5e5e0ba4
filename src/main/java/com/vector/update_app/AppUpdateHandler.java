/*
 * Handles a found update by reusing an already downloaded package, or by downloading one when the
 * network rule allows, and then shows the update.
 */
package com.vector.update_app;

import appupdate.UpdateUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class AppUpdateHandler extends BaseUpdateHandler {
    @Override
    protected final void checkAndUpdate(final UpdateAppBean updateAppBean, final UpdateManager updater) {
        updater.getConfig().dismissNotificationProgress(true);
        if (UpdateUtils.isAppDownloaded(updateAppBean)) {
            installDownloadedFile(updateAppBean, updater, UpdateUtils.getAppFile(updateAppBean));
        } else if (!updateAppBean.isOnlyWifi() || UpdateUtils.isWifi(updater.getContext())) {
            updater.download(new DownloadService.DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onProgress(float progress, long total) {
                }

                @Override
                public void onTotalSize(long total) {
                }

                @Override
                public boolean onFinish(File file) {
                    // Only completion acts; the start, progress, size and error callbacks do
                    // nothing.
                    installDownloadedFile(updateAppBean, updater, file);
                    return false;
                }

                @Override
                public boolean onInstallReady(File file) {
                    return false;
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * Ignores the file and just shows the update; it is protected and not final, so subclasses may
     * override it.
     */
    protected void installDownloadedFile(UpdateAppBean updateAppBean, UpdateManager updater, File file) {
        updater.showUpdate();
    }
}
