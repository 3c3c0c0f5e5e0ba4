package com.vector.update_app;

import com.velrovio.www.conmmon.utils.GsonUtils;

/**
 * What an update check hands on to: onBefore before the request, onAfter after it, parseJson to
 * read the answer, checkAndUpdate when there is a new version, noNewApp when there is none or the
 * check failed.
 */
public abstract class BaseUpdateHandler {

    /** Reads the server's JSON; by default it is the bean's own fields. */
    protected UpdateAppBean parseJson(String json) {
        return GsonUtils.fromJson(json, UpdateAppBean.class);
    }

    public void onBefore() {
    }

    public void onAfter() {
    }

    /** No new version, or why the check failed. */
    public void noNewApp(String message) {
    }

    /** A new version (e.g. show it with updater.showUpdate()). */
    protected void checkAndUpdate(UpdateAppBean updateApp, UpdateManager updater) {
    }
}
