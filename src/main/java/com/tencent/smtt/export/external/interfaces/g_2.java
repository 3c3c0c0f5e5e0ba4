package com.tencent.smtt.export.external.interfaces;

/**
 * Event handler for web.extension.WebViewProvider.setEventHandler. No member is called.
 */
public interface g_2 {
}
