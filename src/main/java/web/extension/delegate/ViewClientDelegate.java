/*
 * Forwards every ViewClientExtension call to an inner ViewClientExtension held in delegate, doing
 * nothing or returning false or null when delegate is null. The class is abstract although it
 * implements every interface method, so it is used through a subclass. It has no setter: delegate
 * is protected, so it is assigned by a subclass or by code in this package.
 * onMetricsSavedCountReceived uses a static once-only flag like ChromeClientDelegate, while
 * shouldOverrideKeyEvent and onJsConfirmRequest catch NoSuchMethodError on every call and return
 * false.
 */
package web.extension.delegate;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.ConfirmHandler;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.PermissionResponse;

import web.extension.ViewClientExtension;
import web.extension.WebViewProvider;

public abstract class ViewClientDelegate implements ViewClientExtension {

    /**
     * Null until a subclass or same-package code assigns it; each method checks it first, so a
     * fresh instance answers every call with its default.
     */
    protected ViewClientExtension delegate;

    private static boolean extraCallbackSupported = true;
    /**
     * Static and shared by all instances; it starts true and is only ever set to false, in
     * onMetricsSavedCountReceived.
     */
    private static boolean metricsSavedCountSupported = true;

    /**
     * Forwards progress, total and downloaded unchanged; with no delegate the update is dropped.
     */
    @Override
    public void onPageProgress(int progress, int total, int downloaded) {
        if (delegate != null) {
            delegate.onPageProgress(progress, total, downloaded);
        }
    }

    @Override
    public void onPageLoadStart() {
        if (delegate != null) {
            delegate.onPageLoadStart();
        }
    }

    @Override
    public void onPageLoadFinish() {
        if (delegate != null) {
            delegate.onPageLoadFinish();
        }
    }

    @Override
    public void onFormResubmit() {
        if (delegate != null) {
            delegate.onFormResubmit();
        }
    }

    @Override
    public void onLoadResource() {
        if (delegate != null) {
            delegate.onLoadResource();
        }
    }

    @Override
    public void onScaleChanged() {
        if (delegate != null) {
            delegate.onScaleChanged();
        }
    }

    @Override
    public void onUnhandledKey() {
        if (delegate != null) {
            delegate.onUnhandledKey();
        }
    }

    @Override
    public void onReceivedLoginRequest() {
        if (delegate != null) {
            delegate.onReceivedLoginRequest();
        }
    }

    @Override
    public void onDetectedBlankPage() {
        if (delegate != null) {
            delegate.onDetectedBlankPage();
        }
    }

    @Override
    public void onPageCommitVisible() {
        if (delegate != null) {
            delegate.onPageCommitVisible();
        }

    }

    @Override
    public void onClearHistory() {
        if (delegate != null) {
            delegate.onClearHistory();
        }
    }

    /**
     * A NoSuchMethodError here is printed and answered with false, but unlike
     * onMetricsSavedCountReceived no flag is set, so every later call tries the delegate again and
     * raises the error each time.
     */
    @Override
    public boolean shouldOverrideKeyEvent() {
        if (delegate != null) {
            try {
                return delegate.shouldOverrideKeyEvent();
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onTooManyRedirects() {
        if (delegate != null) {
            delegate.onTooManyRedirects();
        }
    }

    @Override
    public void onReceivedHttpError() {
        if (delegate != null) {
            delegate.onReceivedHttpError();
        }
    }

    @Override
    public void onReceivedSslError() {
        if (delegate != null) {
            delegate.onReceivedSslError();
        }
    }

    @Override
    public void onSetCookie(String url, String cookie) {
        if (delegate != null) {
            delegate.onSetCookie(url, cookie);
        }
    }

    /**
     * Returns false when there is no delegate; the second argument is named originalUrl here and
     * method in the interface, and it is passed on in the same position.
     */
    @Override
    public boolean shouldInterceptUrl(String url, String originalUrl) {
        if (delegate != null) {
            return delegate.shouldInterceptUrl(url, originalUrl);
        }
        return false;
    }

    /**
     * The four Object arguments are passed on untouched and the delegate's Object result is
     * returned as is; null means either no delegate or a null answer.
     */
    @Override
    public Object handleExtensionCall(String method, Bundle args, Object arg1,
                                      Object arg2, Object arg3, Object arg4) {
        if (delegate != null) {
            return delegate.handleExtensionCall(method, args, arg1, arg2, arg3,
                    arg4);
        }
        return null;
    }

    /**
     * Coordinates and flags go through unchanged; the method returns void, so whether the delegate
     * acted on the touch is not reported back.
     */
    @Override
    public void onInterceptTouch(int touchType, int x, int y, int flags, View view) {
        if (delegate != null) {
            delegate.onInterceptTouch(touchType, x, y, flags, view);
        }

    }

    @Override
    public void onLoadErrorNotice(int code, int state, String description, boolean flag) {
        if (delegate != null) {
            delegate.onLoadErrorNotice(code, state, description, flag);
        }
    }

    @Override
    public void onLongPressState(int state, int extra, boolean pressed, boolean handled, View view) {
        if (delegate != null) {
            delegate.onLongPressState(state, extra, pressed, handled, view);
        }
    }

    @Override
    public void onStatusUpdate(int code, String key, String value, int flags) {
        if (delegate != null) {
            delegate.onStatusUpdate(code, key, value, flags);
        }
    }

    /**
     * The times count is passed on as given; with no delegate this class touches neither the
     * request nor the response.
     */
    @Override
    public void onRequestPermission(PermissionRequest request,
                                    PermissionResponse response, int times) {
        if (delegate != null) {
            delegate.onRequestPermission(request, response, times);
        }
    }

    @Override
    public void onPageStartedWith(WebViewProvider webView, String url) {
        if (delegate != null) {
            delegate.onPageStartedWith(webView, url);
        }
    }

    @Override
    public void onResourceStatus(String url, String mimeType, String encoding,
                                 int statusCode) {
        if (delegate != null) {
            delegate.onResourceStatus(url, mimeType, encoding,
                    statusCode);
        }

    }

    /**
     * The fourth argument is named mimetype here and disposition in the interface; it is forwarded
     * in the same position.
     */
    @Override
    public void onDownloadRequest(String url, String userAgent, boolean fromUser, String mimetype) {
        if (delegate != null) {
            delegate.onDownloadRequest(url, userAgent, fromUser, mimetype);
        }
    }

    @Override
    public void onMetricsSavedCountReceived(String url, boolean compressed, long originalSize, String handler, int method) {
        // Example: if the call throws a NoSuchMethodError whose message contains
        // onMetricsSavedCountReceived, the flag drops to false and this and every later call from
        // any instance skips the delegate. Errors naming another method, or with a null message,
        // are rethrown to the caller.
        if (delegate != null && metricsSavedCountSupported) {
            try {
                delegate.onMetricsSavedCountReceived(url, compressed, originalSize, handler, method);
            } catch (NoSuchMethodError e) {
                if (e.getMessage() != null && e.getMessage().contains("onMetricsSavedCountReceived")) {
                    metricsSavedCountSupported = false;
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Returns false with no delegate; this class never invokes the callback itself.
     */
    @Override
    public boolean onFileChooserRequest(String acceptType, String[] captureTypes, ValueCallback<Boolean> callback, boolean enabled) {
        if (delegate != null) {
            return delegate.onFileChooserRequest(acceptType, captureTypes, callback, enabled);
        }
        return false;
    }

    @Override
    public void onPermissionsResult(String[] permissions, int[] states, int[] types, int requestCode) {
        if (delegate != null) {
            delegate.onPermissionsResult(permissions, states, types, requestCode);
        }
    }

    @Override
    public void onPermissionsGranted(String[] permissions, int[] states, int[] types, int[] results) {
        if (delegate != null) {
            delegate.onPermissionsGranted(permissions, states, types, results);
        }
    }

    /**
     * All ten arguments are forwarded in this order.
     */
    @Override
    public boolean shouldHandleTouch(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        // Returns false with no delegate; unlike shouldOverrideKeyEvent, a NoSuchMethodError from
        // the delegate is not caught here and reaches the caller.
        if (delegate != null) {
            return delegate.shouldHandleTouch(deltaX,deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
        }
        return false;
    }

    /**
     * onTouchDownEvent, onTouchMoveEvent and onTouchUpEvent each return the delegate's answer
     * directly and false without one; none of them catches linkage errors.
     */
    @Override
    public boolean onTouchDownEvent(MotionEvent event, View view) {
        if (delegate != null) {
            return delegate.onTouchDownEvent(event, view);
        }
        return false;
    }

    @Override
    public boolean onJsConfirmRequest(String message, ConfirmHandler handler) {
        // Same retry-every-time handling as shouldOverrideKeyEvent; false is returned both for a
        // missing delegate and for a missing method, and this class never touches the handler.
        if (delegate != null) {
            try {
                return delegate.onJsConfirmRequest(message, handler);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchMoveEvent(MotionEvent event, View view) {
        if (delegate != null) {
            return delegate.onTouchMoveEvent(event, view);
        }
        return false;
    }

    /**
     * Passes the provider and URL through unchanged; false with no delegate.
     */
    @Override
    public boolean shouldOverrideUrl(WebViewProvider webView, String url) {
        if (delegate != null) {
            return delegate.shouldOverrideUrl(webView, url);
        }
        return false;
    }

    @Override
    public boolean onTouchUpEvent(MotionEvent event, View view) {
        if (delegate != null) {
            return delegate.onTouchUpEvent(event, view);
        }
        return false;
    }

    @Override
    public void onPageFinishedTitle(String title) {
        if (delegate != null) {
            delegate.onPageFinishedTitle(title);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (delegate != null) {
            delegate.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onScrollOffset(int x, int y) {
        if (delegate != null) {
            delegate.onScrollOffset(x, y);
        }
    }

    @Override
    public void onViewAttached(View view) {
        if (delegate != null) {
            delegate.onViewAttached(view);
        }
    }

    /**
     * Error code, type and description are forwarded as received; with no delegate the error is
     * dropped without logging.
     */
    @Override
    public void onErrorCode(int errorCode, int errorType, String errorDesc) {
        if (delegate != null) {
            delegate.onErrorCode(errorCode, errorType, errorDesc);
        }
    }

    /**
     * Like handleExtensionCall, null is returned both with no delegate and when the delegate
     * answers null.
     */
    @Override
    public Object invokeCallback(String method, Bundle args) {
        if (delegate != null) {
            return delegate.invokeCallback(method, args);
        }
        return null;
    }

    @Override
    public void onStateNotice(int state, String description) {
        if (delegate != null) {
            delegate.onStateNotice(state, description);
        }
    }

    @Override
    public void invalidate() {
        if (delegate != null) {
            delegate.invalidate();
        }
    }

    @Override
    public void onTextNotice(int code, String text) {
        if (delegate != null) {
            delegate.onTextNotice(code, text);
        }
    }

    /**
     * The progress value is forwarded unchanged; nothing here clamps it to a range.
     */
    @Override
    public void onProgressChanged(int progress) {
        if (delegate != null) {
            delegate.onProgressChanged(progress);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onScrollStateChanged(state);
        }
    }

    @Override
    public void onExtraNotice(int code, String message) {
        if (delegate != null) {
            delegate.onExtraNotice(code, message);
        }
    }

    @Override
    public void onFocusChanged(boolean gainFocus, boolean isInputMethodTarget) {
        if (delegate != null) {
            delegate.onFocusChanged(gainFocus, isInputMethodTarget);
        }
    }

    /**
     * The parameters keep View.onScrollChanged's short names and order: new left and top, then old
     * left and top.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (delegate != null) {
            delegate.onScrollChanged(l, t, oldl, oldt);
        }
    }

}
