/*
 * Decides a pending SSL error from WebClient.onReceivedSslError by proceeding or cancelling.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslCallback {
    void cancel();

    void proceed();
}
