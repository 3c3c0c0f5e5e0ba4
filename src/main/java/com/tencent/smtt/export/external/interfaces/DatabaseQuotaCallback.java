/*
 * Declares one callback for an exceeded database quota, plus long permission constants whose ALT
 * names repeat the same values, 2 and 4.
 */
package com.tencent.smtt.export.external.interfaces;

public interface DatabaseQuotaCallback {
    long PERMISSION_READ = 2;
    long PERMISSION_READ_ALT = 2;
    long PERMISSION_WRITE = 4;
    long PERMISSION_WRITE_ALT = 4;

    void onExceededDatabaseQuota(String arg1, long arg2, boolean arg3);
}
