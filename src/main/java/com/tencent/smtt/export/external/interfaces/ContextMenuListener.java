package com.tencent.smtt.export.external.interfaces;

/**
 * Context-menu listener for web.extension.WebViewProvider.setContextMenuListener.
 */
public interface ContextMenuListener {
}
