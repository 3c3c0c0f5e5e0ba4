package com.tencent.smtt.export.external.interfaces;

/**
 * Chrome client for WebViewProvider.setWebChromeClient.
 */
public interface WebChromeClient {
}
