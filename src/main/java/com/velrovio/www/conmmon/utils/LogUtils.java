/*
 * Wraps android.util.Log at info, debug and error level; each method passes the message through
 * String.valueOf, so a null message is logged as the text "null".
 */
package com.velrovio.www.conmmon.utils;

import android.util.Log;

/**
 * Log output under the caller's tag.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
