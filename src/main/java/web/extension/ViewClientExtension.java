/*
 * Declares the view-side callbacks for a web view: page-load, progress and error notices, touch,
 * scroll and key hooks, permission and cookie reports, URL checks and two generic call-through
 * methods. ViewClientDelegate implements every one of them by forwarding to another
 * ViewClientExtension. WebViewProvider stores an instance through setWebViewClientExtension and
 * returns it from getWebViewClientExtension. Two callbacks, onPageStartedWith and
 * shouldOverrideUrl, receive the WebViewProvider back.
 */
package web.extension;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.ConfirmHandler;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.PermissionResponse;

public interface ViewClientExtension {
    /**
     * Event types run from 0 to 11 with no gaps.
     */
    int EVENT_TYPE_NONE = 0;
    int EVENT_TYPE_FIRST = 1;
    int EVENT_TYPE_SECOND = 2;
    int EVENT_TYPE_THIRD = 3;
    int EVENT_TYPE_FOURTH = 4;
    int EVENT_TYPE_FIFTH = 5;
    int EVENT_TYPE_SIXTH = 6;
    int EVENT_TYPE_SEVENTH = 7;
    int EVENT_TYPE_EIGHTH = 8;
    int EVENT_TYPE_NINTH = 9;
    int EVENT_TYPE_TENTH = 10;
    int EVENT_TYPE_ELEVENTH = 11;

    /**
     * Shares the value 1 with EVENT_TYPE_FIRST, so a single switch cannot use both as case labels;
     * Java rejects the duplicate constant.
     */
    int EVENT_TYPE_ALIAS_FIRST = 1;

    void onClearHistory();

    void onFormResubmit();

    void onDetectedBlankPage();

    void onPageFinishedTitle(String title);

    void onReceivedLoginRequest();

    void onStatusUpdate(int code, String key, String value, int flags);

    boolean shouldOverrideKeyEvent();

    void onUnhandledKey();

    void onPermissionsResult(String[] permissions, int[] states, int[] types, int requestCode);

    void onInterceptTouch(int touchType, int x, int y, int flags, View view);

    void onTooManyRedirects();

    void onReceivedHttpError();

    void onReceivedSslError();

    void onLoadResource();

    void onLongPressState(int state, int extra, boolean pressed, boolean handled, View view);

    /**
     * The first nine parameters follow the order of the platform's View.overScrollBy, with the
     * View appended as a tenth.
     */
    boolean shouldHandleTouch(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);

    boolean onTouchDownEvent(MotionEvent event, View view);

    boolean onTouchMoveEvent(MotionEvent event, View view);

    boolean onTouchUpEvent(MotionEvent event, View view);

    void onPageCommitVisible();

    /**
     * Same first three parameters as onPermissionsResult; only the last differs, an int[] here
     * against a single int there.
     */
    void onPermissionsGranted(String[] permissions, int[] states, int[] types, int[] results);

    void onPageLoadStart();

    void onPageStartedWith(WebViewProvider webView, String url);

    boolean shouldOverrideUrl(WebViewProvider webView, String url);

    void onDownloadRequest(String url, String userAgent, boolean fromUser, String disposition);

    void onScrollStateChanged(int state);

    void onScrollOffset(int x, int y);

    void onPageLoadFinish();

    void onPageProgress(int progress, int total, int downloaded);

    void onErrorCode(int errorCode, int errorType, String errorDesc);

    /**
     * Returns a boolean; ViewClientDelegate answers false when it has no delegate or when the
     * delegate lacks the method at run time.
     */
    boolean onJsConfirmRequest(String message, ConfirmHandler handler);

    void onScaleChanged();

    void onProgressChanged(int progress);

    void onFocusChanged(boolean gainFocus, boolean isInputMethodTarget);

    void onTextNotice(int code, String text);

    void onStateNotice(int state, String description);

    void invalidate();

    /**
     * Parameters follow the order of View.onScrollChanged: the new x and y first, then the
     * previous pair.
     */
    void onScrollChanged(int x, int y, int oldX, int oldY);

    void onVisibilityChanged(boolean visible);

    boolean shouldInterceptUrl(String url, String method);

    /**
     * The four Object arguments have no declared types, so the caller and the implementation must
     * agree on what each slot holds and cast accordingly.
     */
    Object handleExtensionCall(String method, Bundle args, Object arg1, Object arg2, Object arg3, Object arg4);

    Object invokeCallback(String method, Bundle args);

    void onViewAttached(View view);

    boolean onFileChooserRequest(String acceptType, String[] captureTypes, ValueCallback<Boolean> callback, boolean enabled);

    void onExtraNotice(int code, String message);

    void onLoadErrorNotice(int code, int state, String description, boolean flag);

    void onMetricsSavedCountReceived(String url, boolean compressed, long originalSize, String handler, int method);

    void onSetCookie(String url, String cookieString);

    void onResourceStatus(String url, String mimeType, String encoding, int statusCode);

    void onRequestPermission(PermissionRequest request, PermissionResponse response, int times);
}
