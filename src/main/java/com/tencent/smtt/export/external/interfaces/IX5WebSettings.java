package com.tencent.smtt.export.external.interfaces;

/**
 * Settings returned by WebViewProvider.getSettings. No member is called.
 */
public interface IX5WebSettings {
}
