/*
 * Supplies the Callable that FutureTask requires; the future is completed through set instead, so
 * running it throws.
 */
package com.unionpay.tsmservice.mi.widget;

import java.util.concurrent.Callable;

final class PlaceholderCallable implements Callable<String> {
    final EncryptSession owner;

    PlaceholderCallable(EncryptSession encryptSession) {
        this.owner = encryptSession;
    }

    @Override
    public final String call() {
        throw new IllegalStateException("this should never be called");
    }
}
