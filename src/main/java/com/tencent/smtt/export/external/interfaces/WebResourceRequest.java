package com.tencent.smtt.export.external.interfaces;

/**
 * Request passed to the WebClient callbacks.
 */
public interface WebResourceRequest {
}
