package com.tencent.smtt.export.external.interfaces;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;

/**
 * Page and request callbacks; each receives the WebViewProvider that raised it as arg1.
 */
public interface WebClient
{
    /**
     * Error codes are negative, from -1 to -16; a new code must take an unused value.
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

    void doUpdateVisitedHistory(WebViewProvider arg1, String arg2, boolean arg3);

    void onFormResubmission(WebViewProvider arg1, Message arg2, Message arg3);

    /**
     * Deprecated twin of onFormResubmission with the same parameters.
     */
    @Deprecated
    void onFormResubmit(WebViewProvider arg1, Message arg2, Message arg3);

    void onFindResult(WebViewProvider arg1, FindResult arg2);

    void onLoadResource(WebViewProvider arg1, String arg2);

    boolean onLoadUrl(WebViewProvider arg1, String arg2);

    void onPageFinished(WebViewProvider arg1, String arg2);

    void onPageStarted(WebViewProvider arg1, String arg2, Bitmap arg3);

    void onReceivedDownloadError(WebViewProvider arg1, String arg2, int arg3);

    /**
     * Four error callbacks differ only in payload: request objects, two ints, an int with strings,
     * or codes with an icon.
     */
    void onReceivedError(WebViewProvider arg1, WebResourceRequest arg2, WebResourceError arg3);

    void onReceivedErrorCode(WebViewProvider arg1, int arg2, int arg3, String arg4);

    void onReceivedErrorDescription(WebViewProvider arg1, int arg2, String arg3, String arg4);

    void onReceivedErrorWithIcon(WebViewProvider arg1, int arg2, int arg3, String arg4, Bitmap arg5);

    void onReceivedHttpAuthRequest(WebViewProvider arg1, HttpAuthHandler arg2, String arg3, String arg4);

    void onReceivedHttpResponse(WebViewProvider arg1, WebResourceRequest arg2, WebResourceResponse arg3);

    void onReceivedLoginRequest(WebViewProvider arg1, String arg2, String arg3, String arg4);

    void onReceivedSslError(WebViewProvider arg1, SslCallback arg2, SslErrorInfo arg3);

    void onScaleChanged(WebViewProvider arg1, float arg2, float arg3);

    void onScrollChanged(WebViewProvider arg1, int arg2, int arg3);

    void onUnhandledKeyEvent(WebViewProvider arg1, KeyEvent arg2);

    /**
     * The three intercept hooks take a request, a request with a Bundle, or a bare URL string.
     */
    WebResourceResponse shouldInterceptLoad(WebViewProvider arg1, WebResourceRequest arg2);

    WebResourceResponse shouldInterceptRequest(WebViewProvider arg1, WebResourceRequest arg2, Bundle arg3);

    WebResourceResponse shouldInterceptRequestUrl(WebViewProvider arg1, String arg2);

    boolean shouldOverrideKeyEvent(WebViewProvider arg1, KeyEvent arg2);

    boolean shouldOverrideUrlLoading(WebViewProvider arg1, WebResourceRequest arg2);

}
