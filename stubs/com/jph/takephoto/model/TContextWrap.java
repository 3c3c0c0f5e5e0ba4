// Stand-in for TakePhoto's TContextWrap (com.jph.takephoto.model), which no registry here serves: the
// activity a permission is checked and asked for in.
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    /** Read by PermissionManager. */
    public Activity getActivity() {
        return activity;
    }
}
