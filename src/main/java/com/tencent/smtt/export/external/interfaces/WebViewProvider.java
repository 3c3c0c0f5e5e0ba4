/*
 * Declares the operations of a web view: loading URLs and data, history navigation with state save
 * and restore, find-in-page, zoom and scrolling, JavaScript interface registration, HTTP auth
 * credential storage and lifecycle calls. Clients attach through setters for WebClient,
 * DownloadListener, FindListener and PictureListener, and some callbacks receive this provider
 * back. Nested classes carry shared data: WebViewHolder guards one provider reference with
 * synchronized access, while HitTestItem and HitTestResult describe what lies under a point.
 * History comes back as BackForwardList from getBackForwardList, saveState and restoreState.
 */
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Point;
import android.net.http.SslCertificate;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;

import java.io.BufferedWriter;
import java.io.File;
import java.util.Map;

public interface WebViewProvider {
    /**
     * Over-scroll modes as plain int codes 0, 1 and 2.
     */
    int OVER_SCROLL_ALWAYS = 0;
    int OVER_SCROLL_IF_CONTENT_SCROLLS = 1;
    int OVER_SCROLL_NEVER = 2;

    /**
     * Both accessors synchronize on the holder instance, so a provider set on one thread is seen
     * by a later getWebView on another thread; the reference starts null.
     */
    class WebViewHolder {
        private WebViewProvider webView;

        public synchronized WebViewProvider getWebView() {

            return webView;
        }

        public synchronized void setWebView(WebViewProvider webView) {
            this.webView = webView;
        }
    }

    /**
     * Registered through setFindListener; reports the active match ordinal, the number of matches,
     * and whether counting has finished.
     */
    interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    }

    /**
     * Deprecated listener registered with setPictureListener; each call hands back the provider
     * and a Picture.
     */
    @Deprecated
    interface PictureListener {
        void onNewPicture(WebViewProvider webView, Picture picture);

        @Deprecated
        void onNewPictureWithFlag(WebViewProvider webView, Picture picture, boolean arg3);
    }

    /**
     * Fields are public and have getters but no setters, so producers assign them directly; they
     * default to null, 0 and false.
     */
    class HitTestItem {
        public String url;
        public long id;
        public boolean enabled;

        public String getUrl() {
            return url;
        }

        public long getId() {
            return id;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Type codes run from 0 to 10; a new result starts as UNKNOWN_TYPE and not selected, with null
     * data, extra and point.
     */
    class HitTestResult {
        @Deprecated
        public static final int ANCHOR_TYPE = 1;
        public static final int EMAIL_TYPE = 4;
        public static final int GEO_TYPE = 3;
        @Deprecated
        public static final int IMAGE_ANCHOR_TYPE = 6;
        public static final int IMAGE_TYPE = 5;
        public static final int PHONE_TYPE = 2;
        public static final int SRC_ANCHOR_TYPE = 7;
        public static final int SRC_IMAGE_ANCHOR_TYPE = 8;
        public static final int UNKNOWN_TYPE = 0;
        public static final int EDIT_TEXT_TYPE = 9;
        public static final int SELECT_TYPE = 10;
        private Object data;
        private String extra;
        private int type = UNKNOWN_TYPE;
        private boolean selected = false;
        private Point point;

        public boolean isSelected() {
            return selected;
        }

        /**
         * Returns a new Point copied from the stored one, so callers cannot move the stored point;
         * before setPoint is called the stored point is null and the copy constructor throws
         * NullPointerException.
         */
        public Point getPoint() {
            return new Point(point);
        }

        /**
         * Stores the caller's Point itself, so later changes the caller makes to it show up in the
         * next getPoint copy.
         */
        public void setPoint(Point point) {
            this.point = point;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns null here; both getBitmap methods below call it and ignore their own bitmap
         * fields, so only a subclass that overrides this supplies an image.
         */
        protected Bitmap createBitmap() {
            return null;
        }

        public Object getData() {
            return data;
        }

        public String getExtra() {
            return extra;
        }

        public int getType() {
            return type;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * These info classes are inner, not static, so each instance needs an enclosing
         * HitTestResult and is created as result.new AnchorInfo() and so on.
         */
        public class AnchorInfo {
            public String href;
            public String title;
        }

        public class ImageAnchorInfo {
            public int height;
            public String url;
            public long size;
            public int width;
            public Bitmap bitmap;

            public Bitmap getBitmap() {
                return createBitmap();
            }
        }

        public class ImageInfo {
            public String alt;
            public Bitmap bitmap;
            public String url;
            public long size;

            public Bitmap getBitmap() {
                return createBitmap();
            }
        }

        public class SrcInfo {
            public boolean blocked;
            public String url;
        }
    }

    Picture capturePicture();

    /**
     * Both state calls take a Bundle and return a BackForwardList, the same type
     * getBackForwardList gives.
     */
    BackForwardList restoreState(Bundle inState);

    BackForwardList saveState(Bundle outState);

    boolean isDestroyed();

    BackForwardList getBackForwardList();

    IX5WebSettings getSettings();

    HitTestResult getHitTestResult();

    void setDownloadListener(DownloadListener listener);

    void setFindListener(FindListener listener);

    void setPictureListener(PictureListener listener);

    void setWebChromeClient(WebChromeClient client);

    void setWebViewClient(WebClient client);

    void dumpViewState(BufferedWriter writer, int arg2);

    @Deprecated
    boolean loadWebArchiveFile(Bundle arg1, File arg2);

    /**
     * Registers an object under a name; getJsInterface and removeJavascriptInterface take the same
     * name string.
     */
    void addJavascriptInterface(Object object, String name);

    @Deprecated
    boolean saveWebArchiveFile(Bundle arg1, File arg2);

    Object getJsInterface(String name);

    boolean canGoBack();

    boolean canGoBackOrForward(int steps);

    boolean canGoForward();

    @Deprecated
    boolean canZoomIn();

    @Deprecated
    boolean canZoomOut();

    void clearCache(boolean includeDiskFiles);

    void clearFormData();

    void clearHistory();

    void clearMatches();

    void clearSslPreferences();

    @Deprecated
    void clearView();

    void computeScroll();

    boolean scrollToEdge(boolean arg1, int arg2);

    void destroy();

    void setPagingEnabled(boolean enabled);

    /**
     * This method and requestFocusNodeHref and requestImageRef take an android.os.Message and
     * return void, so any result must travel in that Message rather than as a return value.
     */
    void documentHasImages(Message response);

    boolean isScrollAtEdge(boolean arg1, int arg2);

    @Deprecated
    int findAll(String find);

    void findAllAsync(String find);

    void findNext(boolean forward);

    void flingScroll(int vx, int vy);

    void freeMemory();

    SslCertificate getCertificate();

    int getContentHeight();

    int getContentWidth();

    Bitmap getFavicon();

    /**
     * Keyed by host and realm, the same two keys that setHttpAuthUsernamePassword takes along with
     * username and password.
     */
    String[] getHttpAuthUsernamePassword(String host, String realm);

    String getOriginalUrl();

    int getProgress();

    @Deprecated
    float getScale();

    String getTitle();

    String getUrl();

    View getView();

    int getVisibleTitleHeight();

    /**
     * Fully qualified because the simple name WebViewProvider inside this interface means the
     * interface itself; the return type is the web.extension type of the same name.
     */
    web.extension.WebViewProvider getX5WebViewExtension();

    @Deprecated
    View getZoomControls();

    void goBack();

    void goBackOrForward(int steps);

    void goForward();

    void invokeZoomPicker();

    View inflateView(String arg1, int arg2);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void onPause();

    void onResume();

    boolean overlayHorizontalScrollbar();

    boolean overlayVerticalScrollbar();

    void pauseTimers();

    void postUrl(String url, byte[] postData);

    void reload();

    void removeJavascriptInterface(String name);

    void requestFocusNodeHref(Message hrefMsg);

    void requestImageRef(Message msg);

    void resumeTimers();

    @Deprecated
    void savePassword(String host, String username, String password);

    void saveWebArchive(String filename);

    /**
     * Callback form of saveWebArchive: the String result arrives through the ValueCallback instead
     * of a return value.
     */
    void saveWebArchive(String basename, boolean autoname, ValueCallback<String> callback);

    void setBackgroundColor(int color);

    void setCertificate(SslCertificate certificate);

    void setHorizontalScrollbarOverlay(boolean overlay);

    void setHttpAuthUsernamePassword(String host, String realm, String username,
            String password);

    void setInitialScale(int scaleInPercent);

    @Deprecated
    void setMapTrackballToArrowKeys(boolean setMap);

    void setNetworkAvailable(boolean networkUp);

    void setVerticalScrollbarOverlay(boolean overlay);

    @Deprecated
    boolean showFindDialog(String text, boolean showIme);

    void stopLoading();

    boolean zoomIn();

    boolean zoomOut();
}
