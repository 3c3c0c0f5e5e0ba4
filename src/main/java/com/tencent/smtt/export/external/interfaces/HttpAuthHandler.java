package com.tencent.smtt.export.external.interfaces;

/**
 * A pending HTTP auth request is answered through cancel or proceed.
 */
public interface HttpAuthHandler {
    void cancel();

    void proceed(String arg1, String arg2);

    boolean useHttpAuthUsernamePassword();
}
