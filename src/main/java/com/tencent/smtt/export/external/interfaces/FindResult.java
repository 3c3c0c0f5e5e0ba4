package com.tencent.smtt.export.external.interfaces;

/**
 * Result passed to WebClient.onFindResult.
 */
public interface FindResult {
}
