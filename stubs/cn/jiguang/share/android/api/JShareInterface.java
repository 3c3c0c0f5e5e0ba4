// Stand-in for JShare's JShareInterface (cn.jiguang.share.android.api), which no registry here serves:
// a share is an ACTION_SEND intent aimed at the platform's app, started from the application context.
package cn.jiguang.share.android.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class JShareInterface {

    /** The action the listener is told about. */
    private static final int ACTION_SHARE = 0;
    /** The error code when no app takes the share. */
    private static final int ERROR_NO_APP = 1;

    static Context applicationContext;

    /** Called once from the Application's onCreate. */
    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** Tells the listener onComplete once an app took the share, onError when none does. */
    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = new Platform(platformName);
        Intent intent = new Intent(Intent.ACTION_SEND);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.title, params.text, params.url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        if (!TextUtils.isEmpty(params.title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(params.imagePath) && new File(params.imagePath).isFile()) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(params.imagePath)));
            intent.setType("image/*");
        }
        String appPackage = appPackage(platformName);
        if (appPackage != null) {
            intent.setPackage(appPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            applicationContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, ACTION_SHARE, ERROR_NO_APP, e);
            return;
        }
        listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
    }

    private static String appPackage(String platformName) {
        if ("Wechat".equals(platformName) || "WechatMoments".equals(platformName)) {
            return "com.tencent.mm";
        } else if ("QQ".equals(platformName) || "QZone".equals(platformName)) {
            return "com.tencent.mobileqq";
        } else if ("SinaWeibo".equals(platformName)) {
            return "com.sina.weibo";
        }
        return null;
    }
}
