package com.tencent.smtt.export.external.interfaces;

/**
 * Request passed to the WebClient callbacks. No member is called.
 */
public interface WebResourceRequest {
}
