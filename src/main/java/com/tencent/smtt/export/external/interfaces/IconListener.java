/*
 * Receives the icon bitmap loaded for a page URL.
 */
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;

public interface IconListener {
    void onReceivedIcon(String url, Bitmap icon);
}
