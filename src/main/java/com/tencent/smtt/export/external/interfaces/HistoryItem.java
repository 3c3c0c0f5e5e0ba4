/*
 * One navigation history entry, as handed out by BackForwardList, with three URL getters, title,
 * favicon, id and state flags. It also holds caller-attached user data and can draw a preview onto
 * a Canvas.
 */
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public interface HistoryItem {
    void setUrl(String url);

    String getRequestUrl();

    Bitmap getFavicon();

    int getId();

    void setFavicon(Bitmap favicon);

    String getOriginalUrl();

    String getTitle();

    String getUrl();

    Object getUserData();

    boolean isInitialized();

    boolean isPinned();

    boolean drawPreview(Canvas canvas, boolean arg2);

    void setUserData(Object userData);
}
