package com.tencent.smtt.export.external.interfaces;

/**
 * Settings returned by WebViewProvider.getSettings.
 */
public interface IX5WebSettings {
}
