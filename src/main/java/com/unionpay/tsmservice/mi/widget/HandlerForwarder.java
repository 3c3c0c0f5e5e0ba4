package com.unionpay.tsmservice.mi.widget;

import android.os.Bundle;
import android.os.Message;

import com.unionpay.tsmservice.mi.KeyboardCallback;

/**
 * Relays keyboard events to the session's handler as messages, so they are handled on that
 * handler's thread. Each event has its own what code: 0 show, 1 hide, 2 length, 3 coordinate, 4
 * confirm.
 */
final class HandlerForwarder extends KeyboardCallback {
    final EncryptSession owner;

    HandlerForwarder(EncryptSession encryptSession) {
        this.owner = encryptSession;
    }

    @Override // com.unionpay.tsmservice.mi.KeyboardCallback
    public final void onShow() {
        this.owner.handler.sendEmptyMessage(0);
    }

    @Override // com.unionpay.tsmservice.mi.KeyboardCallback
    public final void onConfirm() {
        this.owner.handler.sendEmptyMessage(4);
    }

    @Override // com.unionpay.tsmservice.mi.KeyboardCallback
    public final void onLengthChanged(int i) {
        Message obtain = Message.obtain();
        // The new length travels in arg1.
        obtain.what = 2;
        obtain.arg1 = i;
        this.owner.handler.sendMessage(obtain);
    }

    @Override // com.unionpay.tsmservice.mi.KeyboardCallback
    public final void onHide() {
        this.owner.handler.sendEmptyMessage(1);
    }

    @Override // com.unionpay.tsmservice.mi.KeyboardCallback
    public final void onCoordinate(float f, float f2) {
        Message obtain = Message.obtain();
        obtain.what = 3;
        // Floats cannot go in arg1/arg2, so they go in a Bundle under these keys.
        Bundle bundle = new Bundle();
        bundle.putFloat("coordinateX", f);
        bundle.putFloat("coordinateY", f2);
        obtain.setData(bundle);
        this.owner.handler.sendMessage(obtain);
    }
}
