package com.unionpay.tsmservice.mi;

/**
 * Events of the secure keyboard: shown, confirmed, input length changed, hidden and a touch
 * coordinate.
 */
public abstract class KeyboardCallback {
    public abstract void onShow();

    public abstract void onConfirm();

    public abstract void onLengthChanged(int length);

    public abstract void onHide();

    public abstract void onCoordinate(float x, float y);
}
