package com.tencent.smtt.export.external.interfaces;

/**
 * Plugin stub from web.extension.WebViewProvider.getPluginStub. No member is called.
 */
public interface k_2 {
}
