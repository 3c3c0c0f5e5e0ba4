/*
 * Declares the chrome-side extension contract for a web view: event methods such as
 * onCreateWindowRequest, onFullscreenStart, onSavePassword and openFileChooser, along with lookups
 * like getContext and getVideoLoadingProgressView. ChromeClientDelegate in the delegate package
 * implements it by forwarding calls to another ChromeClientExtension, and getWrappedExtension is
 * where an implementation exposes that inner object. WebViewProvider hands out and accepts
 * instances through getWebChromeClientExtension and setWebChromeClientExtension, while bindWebView
 * and detachWebView pass a WebViewProvider back in.
 */
package web.extension;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.interfaces.WebViewProvider.HitTestResult;
import com.tencent.smtt.export.external.interfaces.ConfirmHandler;
import com.tencent.smtt.export.external.interfaces.QuotaUpdater;

import java.util.HashMap;

public interface ChromeClientExtension {
    void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    void bindWebView(WebViewProvider webViewProvider);

    boolean onCreateWindowRequest(String url, String source, String windowName, boolean userGesture, Message resultMsg);

    void detachWebView(WebViewProvider webViewProvider);

    void onWebViewSettingsChanged(WebViewProvider webViewProvider, HashMap<String, String> nameValueMap);

    void reportEvent(HashMap<String, String> nameValueMap);

    void onPageTitleUpdated(String title);

    void onPageIconUpdated(String iconUrl);

    Object invokeExtension(String method, Bundle params);

    View getVideoLoadingProgressView();

    boolean postRunnable(Runnable runnable);

    void setProgress(int progress);

    void onReachedQuota(long estimatedQuota);

    void onProgressStart();

    void onFullscreenStart();

    void onFullscreenEnd();

    void onHideCustomView();

    void onShowCustomView();

    void onPermissionRequestCanceled();

    void onRequestFocus();

    void openFileChooser(ValueCallback<Uri[]> valueCallback, String acceptType, String capture);

    Context getContext();

    /**
     * WebViewProvider in these signatures is the same-package interface; HitTestResult is the
     * nested type of the imported library's own WebViewProvider, imported on its own so the two
     * outer names do not clash.
     */
    void onWebViewCreated(WebViewProvider webViewProvider, HitTestResult result);

    void onWebViewCreatedWithState(WebViewProvider webViewProvider, HitTestResult result, Bundle bundle);

    void onWebViewEvent(WebViewProvider webViewProvider, HashMap<String, String> eventDetails);

    boolean onSavePassword(ValueCallback<String> valueCallback, String host, String username, String password, String formUrl, String sourceUrl, boolean shouldAskUser);

    boolean onJsDialog(WebViewProvider webViewProvider, String host, String realm, ConfirmHandler confirmHandler);

    boolean onExceededDatabaseQuota(String url, long currentQuota, QuotaUpdater quotaCallback);

    Object getWrappedExtension();

    /**
     * Interface fields are implicitly public static final; the three values are distinct and
     * negative, and they are declared out of numeric order (-3, -1, -2).
     */
    int RESULT_CANCELLED = -3;
    int RESULT_UNKNOWN = -1;
    int RESULT_FAILED = -2;
}
