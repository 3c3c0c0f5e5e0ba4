/*
 * Passes a new quota size back through a single updateQuota call.
 */
package com.tencent.smtt.export.external.interfaces;

public interface QuotaUpdater {
    void updateQuota(long size);
}
