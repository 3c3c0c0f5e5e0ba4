/*
 * Runs an in-app update. checkNewApp sends the configured params to the update url through the
 * HttpManager and lets the handler parse the reply. When the reply's update field is "Yes", it
 * keeps the bean and passes it to handler.checkAndUpdate. showUpdate and download read that bean,
 * so they must follow a successful check. The dialog installs an apk whose MD5 already matches, or
 * else first downloads it behind a progress dialog. Failures reach the optional ExceptionHandler
 * and end in handler.noNewApp.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import appupdate.UpdateUtils;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import listener.ExceptionHandler;
import listener.UpdateAppListener;

/**
 * Asks the update url for a new version, shows it in a plain dialog, downloads the apk into
 * cache/download and installs it. Made with {@link Builder}.
 */
public class UpdateManager {

    /**
     * This is the builder instance itself, not a copy. Its fields are read on every use, so
     * setters called after build() still take effect.
     */
    private final Builder config;
    private final Activity activity;
    /**
     * Null until a check finds a new version. download and showUpdate require it to be set.
     */
    private UpdateAppBean updateApp;

    private UpdateManager(Builder builder) {
        config = builder;
        activity = builder.activity;
    }

    /** Runs the check: the params go to the update url (POST or GET), the handler reads the answer. */
    public void checkNewApp(final BaseUpdateHandler handler) {
        // onBefore runs before the request is sent, and each callback path calls onAfter first. So
        // every onBefore is matched by exactly one onAfter.
        handler.onBefore();
        HttpManager.Callback callback = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                handler.onAfter();
                UpdateAppBean bean;
                // A parse failure is reported through fail, exactly like a network error, and the
                // reply is dropped.
                try {
                    bean = handler.parseJson(result);
                } catch (Exception e) {
                    fail(handler, e);
                    return;
                }
                // Only the exact string "Yes" counts. A null bean, a null update field or any
                // other value, such as "yes", ends in noNewApp with the fixed no-new-version
                // message.
                if (bean != null && "Yes".equals(bean.getUpdate())) {
                    updateApp = bean;
                    handler.checkAndUpdate(bean, UpdateManager.this);
                } else {
                    handler.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                handler.onAfter();
                fail(handler, new Exception(error));
            }
        };
        // Null params are replaced by an empty map, so the HttpManager always receives a map.
        Map<String, String> params = config.params != null ? config.params : new HashMap<String, String>();
        if (config.post) {
            config.httpManager.asyncPost(config.updateUrl, params, callback);
        } else {
            config.httpManager.asyncGet(config.updateUrl, params, callback);
        }
    }

    /**
     * The exception goes to the optional ExceptionHandler, and its message becomes noNewApp's
     * argument. So noNewApp hears both of failures and of there being no update.
     */
    private void fail(BaseUpdateHandler handler, Exception e) {
        if (config.exceptionHandler != null) {
            config.exceptionHandler.onException(e);
        }
        handler.noNewApp(e.getMessage());
    }

    /** The update the check found. */
    public UpdateAppBean getConfig() {
        return updateApp;
    }

    public Context getContext() {
        return activity;
    }

    /** Fetches the apk to UpdateUtils.getAppFile; installs it when the callback's onFinish says so. */
    public void download(final DownloadService.DownloadCallback callback) {
        // The target comes from getAppFile so that isAppDownloaded later checks the same file. The
        // HttpManager takes the directory and the file name separately.
        File file = UpdateUtils.getAppFile(updateApp);
        config.httpManager.download(updateApp.getApkFileUrl(), file.getParent(), file.getName(), new HttpManager.FileCallback() {
            // Set by the first progress report, so onTotalSize is called once, with that report's
            // total, before the first onProgress.
            private boolean sized;

            @Override
            public void onProgress(float progress, long total) {
                if (!sized) {
                    sized = true;
                    callback.onTotalSize(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onResponse(File file) {
                // Installs only when onFinish returns true and onInstallReady returns false.
                // onInstallReady is not asked when onFinish returns false.
                if (callback.onFinish(file) && !callback.onInstallReady(file)) {
                    install(file);
                }
            }

            @Override
            public void onBefore() {
                callback.onStart();
            }
        });
    }

    /** The new version and its log; the update button installs the apk, downloading it first if needed. */
    public void showUpdate() {
        // For a forced update, the dialog cannot be dismissed by back or an outside touch, and the
        // decline button below is not added.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + updateApp.getNewVersion())
                .setMessage(updateApp.getUpdate_log())
                .setCancelable(!updateApp.isConstraint())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener hears of the click before the install or download starts.
                        if (config.updateAppListener != null) {
                            config.updateAppListener.onUpdateApp(updateApp);
                        }
                        // A present file with the matching MD5 is installed at once. A missing,
                        // partial or stale file is downloaded again.
                        if (UpdateUtils.isAppDownloaded(updateApp)) {
                            install(UpdateUtils.getAppFile(updateApp));
                        } else {
                            downloadWithProgress();
                        }
                    }
                });
        if (!updateApp.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        // 0 means no colour was set. getButton returns the button only after show(), which is why
        // the colour is applied here.
        if (config.themeColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(config.themeColor);
        }
    }

    private void downloadWithProgress() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // progress is treated as a fraction scaled onto this 0 to 100 range. For example, 0.375
        // gives (int) 37.5 = 37.
        progressDialog.setMax(100);
        // Not cancelable, so it closes only when onFinish or onError dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在下载 " + updateApp.getNewVersion());
        progressDialog.show();
        download(new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress, long total) {
                progressDialog.setProgress((int) (progress * 100));
            }

            @Override
            public void onTotalSize(long total) {
            }

            @Override
            public boolean onFinish(File file) {
                progressDialog.dismiss();
                // Returning true, together with onInstallReady returning false, makes download()
                // install the finished file.
                return true;
            }

            @Override
            public boolean onInstallReady(File file) {
                return false;
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                if (config.exceptionHandler != null) {
                    config.exceptionHandler.onException(new Exception(error));
                }
            }
        });
    }

    /**
     * Starts whichever activity handles the package-archive type, passing the apk as a file Uri.
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    /**
     * Collects the settings for UpdateManager. activity, httpManager and updateUrl are used
     * directly, so they must be set before checkNewApp runs.
     */
    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private boolean post;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private Map<String, String> params;
        /**
         * 0 leaves the update button with its default colour.
         */
        private int themeColor;
        private UpdateAppListener updateAppListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /** true: POST the params, false: GET. */
        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setExceptionHandler(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** The colour of the update button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateAppListener(UpdateAppListener updateAppListener) {
            this.updateAppListener = updateAppListener;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
