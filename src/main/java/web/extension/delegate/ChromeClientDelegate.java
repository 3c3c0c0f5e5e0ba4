/*
 * Forwards ChromeClientExtension calls to an inner ChromeClientExtension held in delegate, which
 * is set through setDelegate and read back through getDelegate or getWrappedExtension. With no
 * delegate, void calls do nothing, boolean calls return false and object-returning calls return
 * null. onSavePassword and openFileChooser cope with a delegate whose class lacks the method at
 * run time: the first matching NoSuchMethodError flips a static flag and later calls skip the
 * delegate. onCreateWindowRequest instead prints the error on each failing call.
 */
package web.extension.delegate;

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

import web.extension.ChromeClientExtension;
import web.extension.WebViewProvider;

import java.util.HashMap;

public class ChromeClientDelegate implements ChromeClientExtension {

    /**
     * May be null at any time, and each forwarding method checks it before use; being protected,
     * it can also be assigned directly by subclasses and by classes in this package.
     */
    protected ChromeClientExtension delegate;

    /**
     * Static, so shared by all instances: once one instance finds the delegate lacks the method,
     * every instance stops calling it, and nothing in this class sets either flag back to true.
     */
    private static boolean savePasswordSupported = true;
    private static boolean openFileChooserSupported = true;

    /**
     * Returns the same object as getDelegate, null included.
     */
    @Override
    public Object getWrappedExtension() {
        return delegate;
    }

    @Override
    public void onProgressStart() {
        if (delegate != null) {
            delegate.onProgressStart();
        }
    }

    @Override
    public void onReachedQuota(long estimatedQuota) {
    }

    @Override
    public void onPermissionRequestCanceled() {
    }


    @Override
    public void onFullscreenStart() {
        if (delegate != null) {
            delegate.onFullscreenStart();
        }
    }

    @Override
    public void onFullscreenEnd() {
        if (delegate != null) {
            delegate.onFullscreenEnd();
        }
    }

    @Override
    public void onHideCustomView() {
        if (delegate != null) {
            delegate.onHideCustomView();
        }
    }

    @Override
    public void onShowCustomView() {
        if (delegate != null) {
            delegate.onShowCustomView();
        }
    }

    @Override
    public void onRequestFocus() {
        if (delegate != null) {
            delegate.onRequestFocus();
        }
    }

    @Override
    public Context getContext() {
        if (delegate != null) {
            return delegate.getContext();
        }
        // Null when no delegate is set, so callers must handle a missing Context.
        return null;
    }

    public ChromeClientExtension getDelegate() {
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        if (delegate != null) {
            delegate.addContentView(view, params);
        }
    }

    /**
     * Replaces the target; passing null turns each forwarding method into its default of doing
     * nothing or returning false or null.
     */
    public void setDelegate(ChromeClientExtension delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindWebView(WebViewProvider webViewProvider) {
        if (delegate != null) {
            delegate.bindWebView(webViewProvider);
        }
    }

    @Override
    public void onWebViewCreated(WebViewProvider webViewProvider, HitTestResult hitTestResult) {
        if (delegate != null) {
            delegate.onWebViewCreated(webViewProvider, hitTestResult);
        }

    }

    @Override
    public void onWebViewCreatedWithState(WebViewProvider webViewProvider, HitTestResult hitTestResult, Bundle savedInstanceState) {
        if (delegate != null) {
            delegate.onWebViewCreatedWithState(webViewProvider, hitTestResult, savedInstanceState);
        }

    }

    @Override
    public void onWebViewEvent(WebViewProvider webViewProvider, HashMap<String, String> eventDetails) {
        if (delegate != null) {
            delegate.onWebViewEvent(webViewProvider, eventDetails);
        }
    }

    @Override
    public boolean onSavePassword(ValueCallback<String> callback, String host, String username,
                                  String password, String formUrl, String sourceUrl, boolean shouldAskUser) {
        // Example: if the call throws a NoSuchMethodError whose message contains onSavePassword,
        // the flag drops to false, this call returns false, and every later call goes straight to
        // false. A NoSuchMethodError for any other method, or one with a null message, is
        // rethrown.
        if (delegate != null && savePasswordSupported) {
            try {
                return delegate.onSavePassword(callback, host, username, password, formUrl, sourceUrl, shouldAskUser);
            } catch (NoSuchMethodError e) {
                if (e.getMessage() != null && e.getMessage().contains("onSavePassword")) {
                    savePasswordSupported = false;
                } else {
                    throw e;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onJsDialog(WebViewProvider webViewProvider, String host, String realm,
                              ConfirmHandler confirmHandler) {
        if (delegate != null) {
            return delegate.onJsDialog(webViewProvider, host, realm, confirmHandler);
        }
        return false;
    }

    @Override
    public boolean onExceededDatabaseQuota(String url, long currentQuota,
                                           QuotaUpdater quotaCallback) {
        return false;
    }

    @Override
    public boolean onCreateWindowRequest(String url, String source, String windowName, boolean userGesture, Message resultMsg) {
        // Unlike onSavePassword, a NoSuchMethodError here sets no flag: the trace is printed,
        // false is returned, and the next call tries the delegate again.
        if (delegate != null) {
            try {
                return delegate.onCreateWindowRequest(url, source, windowName, userGesture, resultMsg);
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void detachWebView(WebViewProvider webViewProvider) {
        if (delegate != null) {
            delegate.detachWebView(webViewProvider);
        }
    }

    @Override
    public void onWebViewSettingsChanged(WebViewProvider webViewProvider, HashMap<String, String> nameValueMap) {
        if (delegate != null) {
            delegate.onWebViewSettingsChanged(webViewProvider, nameValueMap);
        }
    }

    @Override
    public void reportEvent(HashMap<String, String> nameValueMap) {
        if (delegate != null) {
            delegate.reportEvent(nameValueMap);
        }
    }

    @Override
    public void onPageTitleUpdated(String title) {
        if (delegate != null) {
            delegate.onPageTitleUpdated(title);
        }
    }

    @Override
    public void onPageIconUpdated(String iconUrl) {
        if (delegate != null) {
            delegate.onPageIconUpdated(iconUrl);
        }
    }

    @Override
    public Object invokeExtension(String method, Bundle params) {
        if (delegate != null) {
            return delegate.invokeExtension(method, params);
        }
        // Returns null both when no delegate is set and when the delegate itself returns null, so
        // callers cannot tell the two apart.
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (delegate != null) {
            return delegate.getVideoLoadingProgressView();
        }
        return null;
    }

    @Override
    public boolean postRunnable(Runnable runnable) {
        if (delegate != null) {
            return delegate.postRunnable(runnable);
        }
        return false;
    }

    @Override
    public void setProgress(int progress) {
        if (delegate != null) {
            delegate.setProgress(progress);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri[]> valueCallback, String acceptType, String capture) {
        // Same guard as onSavePassword, with its own static flag; this class never calls the
        // valueCallback itself, so after a caught error nothing is delivered through it from here.
        if (delegate != null && openFileChooserSupported) {
            try {
                delegate.openFileChooser(valueCallback, acceptType, capture);
            } catch (NoSuchMethodError e) {
                if (e.getMessage() != null && e.getMessage().contains("openFileChooser")) {
                    openFileChooserSupported = false;
                } else {
                    throw e;
                }
            }
        }
    }

}
