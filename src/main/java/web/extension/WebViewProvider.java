/*
 * Declares the web-view surface that the extension interfaces work against: loading and
 * navigation, scrolling and scroll bars, drawing and snapshots, focus, media and preference
 * setters. It also ties the package together: getSettingsExtension returns a SettingsExtension,
 * the chrome and view client extensions are stored and fetched through matching set and get
 * methods, and those extensions receive a WebViewProvider back in some of their callbacks. Many
 * requests take an android.os.Message and return void, and a few take a ValueCallback or Runnable,
 * so those calls hand nothing back as a return value.
 */
package web.extension;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.ContextMenuListener;
import com.tencent.smtt.export.external.interfaces.EventHandler;
import com.tencent.smtt.export.external.interfaces.TouchInterceptor;
import com.tencent.smtt.export.external.interfaces.WebViewProvider.HitTestResult;
import com.tencent.smtt.export.external.interfaces.PluginStub;
import com.tencent.smtt.export.external.interfaces.WebViewProvider.HitTestItem;
import com.tencent.smtt.export.external.interfaces.WebStorageProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface WebViewProvider {
    /**
     * The four constant groups reuse the values 0 to 2 and are plain ints, so the compiler cannot
     * catch a value from the wrong group; ORIENTATION_NONE and RENDER_MODE_HARDWARE are both 2,
     * for example.
     */
    int OVER_SCROLL_ALWAYS = 0;
    int OVER_SCROLL_IF_CONTENT_SCROLLS = 1;
    int OVER_SCROLL_NEVER = 2;
    /**
     * Orientation values are declared out of numeric order: horizontal 0, vertical 1, none 2.
     */
    int ORIENTATION_HORIZONTAL = 0;
    int ORIENTATION_NONE = 2;
    int ORIENTATION_VERTICAL = 1;
    int RENDER_MODE_HARDWARE = 2;
    int RENDER_MODE_NORMAL = 0;
    int RENDER_MODE_SOFTWARE = 1;
    int SCROLLBAR_MODE_ALWAYS = 2;
    int SCROLLBAR_MODE_FADE = 1;
    int SCROLLBAR_MODE_NONE = 0;

    Drawable scaleDrawable(Drawable drawable, int size, Bitmap.Config config);

    void addViewWithLayoutParams(View view, ViewGroup.LayoutParams layoutParams);

    void attachToContext(Context context);

    boolean canGoBackCompat();

    boolean canZoomIn();

    boolean canZoomOut();

    void cancelLongPress();

    void clearCacheCompat();

    void clearFormDataCompat();

    void clearHistoryCompat();

    void clearMatches();

    void clearSslPreferences();

    void dismissPopup();

    /**
     * The four boolean parameters are positional and share one type, so swapping any two still
     * compiles; the Runnable is the only callback this method is given.
     */
    void drawBitmapWithCallback(Bitmap bitmap, boolean flag1, boolean flag2, boolean flag3, boolean flag4, float x, float y, Runnable callback);

    void drawPageContent(Canvas canvas, boolean flag1, boolean flag2);

    void drawPageContentWithFlags(Canvas canvas, boolean flag1, boolean flag2, boolean flag3, boolean flag4);

    /**
     * Returns void and takes a Message, the platform's object for posting to a Handler, so nothing
     * comes back through the return value.
     */
    void evaluateJavascriptAsync(String script, String data, String mimeType, Message message);

    /**
     * The String type parameter of the android.webkit.ValueCallback fixes the type of value the
     * callback can be handed.
     */
    void evaluateScript(String script, boolean flag, int mode, ValueCallback<String> resultCallback);

    /**
     * Returns void, so the only way it can pass values back to the caller is by writing into the
     * supplied boolean array, which the caller creates and sizes.
     */
    void fillBooleanFlags(int index, boolean[] flags);

    void flingScroll();

    void flushPendingWork();

    String getFaviconUrl();

    HitTestResult getHitTestResult();

    int getHorizontalScrollRange();

    Point getLastTouchPoint();

    String getOriginalUrl();

    int getPageZoomLevel();

    /**
     * Declared to return ArrayList rather than List, so implementations must produce that concrete
     * class.
     */
    ArrayList<HitTestItem> getPluginList();

    int getProgressValue();

    Bitmap getThumbnailBitmap(int initialScale);

    int getScrollRange();

    Bundle getSavedState();

    boolean hasFocusCompat();

    boolean hasSavedState();

    int getContentWidth();

    Drawable createThumbDrawable(int px, boolean isVertical);

    int getScrollX();

    int getScrollY();

    /**
     * Entry point to the SettingsExtension; the two client extension getters a few lines below
     * have matching setters further down.
     */
    SettingsExtension getSettingsExtension();

    int getSnapshotLayer();

    PluginStub getPluginStub(int index);

    WebStorageProvider getWebStorageProvider();

    ChromeClientExtension getWebChromeClientExtension();

    ViewClientExtension getWebViewClientExtension();

    int getVerticalScrollRange();

    String getSelectedText();

    String getTitleText();

    void goBackCompat();

    void goForwardCompat();

    boolean hasDisplayFlag(int flags);

    boolean isActive();

    void invalidateContent();

    boolean isDirtyFlag();

    boolean isFromCache();

    boolean isHardwareAccelerated();

    boolean isPageFinished();

    boolean isPaused();

    boolean isPrivateBrowsing();

    boolean isSnapshotSupported();

    boolean isStarted();

    /**
     * All five parameters are Strings, in the same order as the platform
     * WebView.loadDataWithBaseURL, so arguments passed in the wrong order still compile.
     */
    void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrlCompat(String url);

    void loadJavascriptUrl(String uri, String jsCode);

    /**
     * Like loadDataWithBaseUrl, this and postUrlWithData take runs of String parameters whose
     * order the compiler cannot check; headers go in a Map.
     */
    void loadUrlWithParams(String url, String postData, String mimeType, String encoding, String baseUrl, Map<String, String> headers);

    void mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2, int left, int top);

    void onAttachedCompat();

    void onDetachedCompat();

    void onPauseCompat();

    void onResumeCompat();

    void pauseMediaPlayback();

    void postMessageAsync(String target, String origin, String data, Message message);

    void postUrlWithData(String url, String postData, String mimeType, Map<String, String> headers);

    void reloadCompat();

    void stopLoadingCompat();

    void reloadPlugins();

    void requestChildRectangleOnScreenCompat();

    /**
     * The Message-taking request methods here all return void, so callers get nothing back from
     * the call itself.
     */
    void requestCurrentUrlAsync(String url, Message message);

    void requestFocusAsync(Message message);

    void requestFocusNodeHref();

    void requestHrefAsync(String url, Message message);

    void requestImageRef();

    void requestPageSave(String url, String baseUrl, String data, Message message);

    void requestSnapshotAsync(Message message);

    void requestThumbnailAsync(Message message);

    void resumeMediaPlayback();

    void scrollBy(int dx, int dy);

    void scrollTo(int x, int y);

    void setAllowedUrlList(String key, List<String> urls, boolean enabled);

    void setAutoCompleteEnabled(boolean autoCompleteEnabled);

    void setAutoFitMode(int autoFitMode);

    void setCacheMode(int cacheMode);

    void setClickableCompat(boolean clickableCompat);

    void setContentSize(int width, int height);

    void setContextMenuListener(ContextMenuListener contextMenuListener);

    void setDefaultCharset(String defaultCharset);

    void setDefaultEncoding(String defaultEncoding);

    void setDisplayDensity(int displayDensity);

    void setEventHandler(EventHandler eventHandler);

    void setFocusableCompat(boolean focusableCompat);

    void setFocusableInTouchMode(boolean focusableInTouchMode);

    void setHapticFeedback(boolean hapticFeedback);

    void setHorizontalScrollBarEnabled(boolean enabled);

    void setHorizontalThumbDrawable(Drawable drawable);

    void setHorizontalTrackDrawable(Drawable drawable);

    void setInitialScale(int initialScale);

    /**
     * Takes a name plus three values of mixed types (int, String, String); setPreference below
     * takes a name with a single boolean instead.
     */
    void setInternalPreference(String name, int value, String strValue, String bValue);

    void setLayerTypeCompat(int layerType);

    void setLongClickable(boolean longClickable);

    void setMediaState(int mediaState);

    void setMinimumZoom(int minimumZoom);

    void setMixedContentMode(int mixedContentMode);

    void setNeedInitialFocus(boolean needInitialFocus);

    void setOrientation(int orientation);

    void setPlaybackEnabled(boolean playbackEnabled);

    void setPreference(String name, boolean value);

    void setRenderMode(int renderMode);

    void setScrollBarDefaultDelayBeforeFade(int delay);

    /**
     * Nine positional parameters, six ints followed by three Drawables; swapping two of the same
     * type still compiles.
     */
    void setScrollBarDrawables(int x, int y, int width, int height, int offsetX, int offsetY, Drawable drawable1, Drawable drawable2, Drawable drawable3);

    void setScrollBarFadeDuration(int duration);

    void setScrollBarSize(int size);

    void setScrollOffsetCompat(int x, int y);

    void setSecureLayout(boolean secureLayout);

    void setSubtitleText(CharSequence subtitleText);

    void setTouchListener(TouchInterceptor touchListener);

    void setUserAgentOverride(String userAgentOverride);

    void setVerticalScrollBarEnabled(boolean enabled);

    void setVerticalThumbDrawable(Drawable drawable);

    void setVerticalTrackDrawable(Drawable drawable);

    void setViewportSize(int width, int height);

    void setVisibleState(boolean visible, int flags);

    void setVisibleRange(int startX, int endX, boolean hardwareAccelerated);

    void setWebChromeClientExtension(ChromeClientExtension chromeClientExtension);

    void setWebViewClientExtension(ViewClientExtension viewClientExtension);

    /**
     * Generic call-through taking a method name and a Bundle and returning an untyped Object that
     * the caller must cast.
     */
    Object invokeHandler(String method, Bundle args);

    boolean isHorizontalScrollBarEnabled();

    boolean isVerticalScrollBarEnabled();

    void postUrlWithHeaders(String url, int method, int flags, Map<String, String> headers);

    boolean shouldDrawOverlay(Canvas canvas, boolean rotated);

    boolean tryDecodeBitmap(Bitmap.Config config, String path, boolean highQuality, int width, int height);

    void updateInternalState(String path, int mode, int quality);

    void setFooterText(CharSequence text);
}
