package com.tencent.smtt.export.external.interfaces;

/**
 * Web storage provider from web.extension.WebViewProvider.getWebStorageProvider. No member is called.
 */
public interface m_2 {
}
