package com.vector.update_app;

/**
 * One new version as the update handler reads it. update is "Yes" when there is one to install.
 * silent, normal, showIgnoreVersion and dismissNotificationProgress are kept as set: this plain
 * form has no background download, ignore list or notification.
 */
public class UpdateAppBean {

    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String update_log;
    private String newMd5;
    private boolean constraint;
    private boolean silent;
    private boolean normal;
    private boolean showIgnoreVersion;
    private boolean onlyWifi;
    private boolean dismissNotificationProgress;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public UpdateAppBean setUpdate_log(String update_log) {
        this.update_log = update_log;
        return this;
    }

    public String getNewMd5() {
        return newMd5;
    }

    public UpdateAppBean setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
        return this;
    }

    /** A forced update: the dialog cannot be declined. */
    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public void showIgnoreVersion(boolean showIgnoreVersion) {
        this.showIgnoreVersion = showIgnoreVersion;
    }

    /** Download only on Wi-Fi. */
    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void dismissNotificationProgress(boolean dismissNotificationProgress) {
        this.dismissNotificationProgress = dismissNotificationProgress;
    }
}
