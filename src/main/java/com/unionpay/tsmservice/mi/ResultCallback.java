package com.unionpay.tsmservice.mi;

import android.os.Bundle;

/**
 * Receives the answer to one TSM request: onResult with the result bundle, or onError with the
 * error code and description.
 */
public abstract class ResultCallback {
    public abstract void onError(String errorCode, String errorDesc);

    public abstract void onResult(Bundle bundle);
}
