package com.tencent.smtt.export.external.interfaces;

/**
 * Chrome client for WebViewProvider.setWebChromeClient. No member is called.
 */
public interface WebChromeClient2 {
}
