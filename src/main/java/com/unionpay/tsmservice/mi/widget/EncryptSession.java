package com.unionpay.tsmservice.mi.widget;

import android.os.Handler;

import com.unionpay.tsmservice.mi.RequestDispatcher;

import java.util.concurrent.TimeUnit;

/**
 * One secure-keyboard input: its keyboard events go to handler (see HandlerForwarder), and the
 * typed data is encrypted by the TSM service through service.
 */
public class EncryptSession {
    Handler handler;
    int type;
    RequestDispatcher service;

    public EncryptSession(Handler handler, int type, RequestDispatcher service) {
        this.handler = handler;
        this.type = type;
        this.service = service;
        service.setKeyboardCallback(new HandlerForwarder(this));
    }

    /**
     * Asks the service to encrypt data and waits up to two seconds for the answer; "" when it
     * fails or does not come.
     */
    public String getEncryptData(String data) {
        EncryptDataFuture future = new EncryptDataFuture(this);
        EncryptDataFuture.requestEncryptData(future, data);
        return future.waitForResult(TimeUnit.MILLISECONDS);
    }
}
