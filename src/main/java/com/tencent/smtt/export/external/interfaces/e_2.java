package com.tencent.smtt.export.external.interfaces;

/**
 * Context-menu listener for web.extension.WebViewProvider.setContextMenuListener. No member is called.
 */
public interface e_2 {
}
