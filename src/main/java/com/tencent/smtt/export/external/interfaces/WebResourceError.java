/*
 * Abstract error value with a text description and an integer code, given to
 * WebClient.onReceivedError.
 */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public WebResourceError() {
        super();
    }

    public abstract CharSequence getDescription();

    public abstract int getErrorCode();
}
