package com.tencent.smtt.export.external.interfaces;

/**
 * Plugin stub from web.extension.WebViewProvider.getPluginStub.
 */
public interface PluginStub {
}
