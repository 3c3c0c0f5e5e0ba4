package com.tencent.smtt.export.external.interfaces;

/**
 * Web storage provider from web.extension.WebViewProvider.getWebStorageProvider.
 */
public interface WebStorageProvider {
}
