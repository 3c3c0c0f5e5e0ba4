/*
 * Answers the request passed to WebClient.onReceivedHttpAuthRequest, either by cancelling or by
 * proceeding with credentials.
 */
package com.tencent.smtt.export.external.interfaces;

public interface HttpAuthHandler {
    void cancel();

    void proceed(String username, String password);

    boolean useHttpAuthUsernamePassword();
}
