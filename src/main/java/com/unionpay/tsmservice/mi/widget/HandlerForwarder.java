/*
 * Turns keyboard events into messages on the owning session's handler, so they are handled on that
 * handler's thread. The message codes are 0 for show, 1 for hide, 2 for length, 3 for coordinate
 * and 4 for confirm.
 */
package com.unionpay.tsmservice.mi.widget;

import android.os.Bundle;
import android.os.Message;

import com.unionpay.tsmservice.mi.KeyboardCallback;

final class HandlerForwarder extends KeyboardCallback {
    final EncryptSession owner;

    HandlerForwarder(EncryptSession encryptSession) {
        this.owner = encryptSession;
    }

    @Override
    public final void onShow() {
        this.owner.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onConfirm() {
        this.owner.handler.sendEmptyMessage(4);
    }

    @Override
    public final void onLengthChanged(int length) {
        Message message = Message.obtain();
        message.what = 2;
        // The new length travels in arg1, so no Bundle is needed.
        message.arg1 = length;
        this.owner.handler.sendMessage(message);
    }

    @Override
    public final void onHide() {
        this.owner.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onCoordinate(float x, float y) {
        Message message = Message.obtain();
        message.what = 3;
        // Floats don't fit the int args, so both coordinates go in a Bundle under "coordinateX"
        // and "coordinateY".
        Bundle bundle = new Bundle();
        bundle.putFloat("coordinateX", x);
        bundle.putFloat("coordinateY", y);
        message.setData(bundle);
        this.owner.handler.sendMessage(message);
    }
}
