package com.tencent.smtt.export.external.interfaces;

/**
 * Result passed to WebClient.onFindResult. No member is called.
 */
public interface FindResult {
}
