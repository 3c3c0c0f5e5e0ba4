/*
 * Declares the callbacks a WebViewProvider sends to a client set with setWebViewClient: page start
 * and finish, resource loads, errors, authentication, SSL problems, scaling, scrolling and key
 * events. Two callbacks hand the client a handler object, HttpAuthHandler or SslCallback, which it
 * answers with proceed or cancel. The intercept methods return a WebResourceResponse, and the
 * boolean override methods return a decision to the caller.
 */
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

/**
 * Page and request callbacks; each receives the WebViewProvider that raised it as webView.
 */
public interface WebClient
{
    /**
     * Error codes are negative, running from -1 down to -16 in steps of one, so none can equal a
     * positive HTTP status such as the statusCode held by WebResourceResponse.
     */
    int ERROR_UNKNOWN = -1;
    int ERROR_HOST_LOOKUP = -2;
    int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;
    int ERROR_AUTHENTICATION = -4;
    int ERROR_PROXY_AUTHENTICATION = -5;
    int ERROR_CONNECT = -6;
    int ERROR_IO = -7;
    int ERROR_TIMEOUT = -8;
    int ERROR_REDIRECT_LOOP = -9;
    int ERROR_UNSUPPORTED_SCHEME = -10;
    int ERROR_FAILED_SSL_HANDSHAKE = -11;
    int ERROR_BAD_URL = -12;
    int ERROR_FILE = -13;
    int ERROR_FILE_NOT_FOUND = -14;
    int ERROR_TOO_MANY_REQUESTS = -15;
    int ERROR_OTHER = -16;

    void doUpdateVisitedHistory(WebViewProvider webView, String url, boolean isReload);

    void onFormResubmission(WebViewProvider webView, Message dontResend, Message resend);

    /**
     * Deprecated; takes exactly the same parameters as onFormResubmission.
     */
    @Deprecated
    void onFormResubmit(WebViewProvider webView, Message dontResend, Message resend);

    void onFindResult(WebViewProvider webView, FindResult findResult);

    void onLoadResource(WebViewProvider webView, String url);

    boolean onLoadUrl(WebViewProvider webView, String url);

    void onPageFinished(WebViewProvider webView, String url);

    void onPageStarted(WebViewProvider webView, String url, Bitmap favicon);

    void onReceivedDownloadError(WebViewProvider webView, String arg2, int arg3);

    /**
     * Receives the error as a WebResourceError object, read through getErrorCode and
     * getDescription, whereas onReceivedErrorDescription takes a code and a description as plain
     * values.
     */
    void onReceivedError(WebViewProvider webView, WebResourceRequest request, WebResourceError error);

    void onReceivedErrorCode(WebViewProvider webView, int arg2, int arg3, String arg4);

    void onReceivedErrorDescription(WebViewProvider webView, int errorCode, String description, String failingUrl);

    void onReceivedErrorWithIcon(WebViewProvider webView, int arg2, int arg3, String arg4, Bitmap arg5);

    void onReceivedHttpAuthRequest(WebViewProvider webView, HttpAuthHandler handler, String host, String realm);

    void onReceivedHttpResponse(WebViewProvider webView, WebResourceRequest request, WebResourceResponse response);

    void onReceivedLoginRequest(WebViewProvider webView, String realm, String account, String args);

    void onReceivedSslError(WebViewProvider webView, SslCallback handler, SslErrorInfo error);

    void onScaleChanged(WebViewProvider webView, float oldScale, float newScale);

    void onScrollChanged(WebViewProvider webView, int arg2, int arg3);

    void onUnhandledKeyEvent(WebViewProvider webView, KeyEvent event);

    /**
     * The three intercept entry points differ only by input: a request, a request with a Bundle,
     * or a bare URL string; each returns a WebResourceResponse.
     */
    WebResourceResponse shouldInterceptLoad(WebViewProvider webView, WebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(WebViewProvider webView, WebResourceRequest request, Bundle arg3);

    WebResourceResponse shouldInterceptRequestUrl(WebViewProvider webView, String url);

    boolean shouldOverrideKeyEvent(WebViewProvider webView, KeyEvent event);

    boolean shouldOverrideUrlLoading(WebViewProvider webView, WebResourceRequest request);

}
