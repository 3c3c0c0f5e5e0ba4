// Stand-in for JShare's AbsPlatform (cn.jiguang.share.android.api), which no registry here serves: the
// application context JShareInterface.init was given.
package cn.jiguang.share.android.api;

import android.content.Context;

public abstract class AbsPlatform {

    public static Context getApplicationContext() {
        return JShareInterface.applicationContext;
    }
}
