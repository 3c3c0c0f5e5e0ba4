package com.tencent.smtt.export.external.interfaces;

/**
 * Event handler for web.extension.WebViewProvider.setEventHandler.
 */
public interface EventHandler {
}
