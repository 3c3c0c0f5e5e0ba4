/*
 * Completes an encrypt-data future from service callbacks, giving the encrypted data on success
 * and an empty string on any error.
 */
package com.unionpay.tsmservice.mi.widget;

import android.os.Bundle;

import com.unionpay.tsmservice.mi.ResultCallback;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;

final class EncryptDataCallback extends ResultCallback {
    final EncryptDataFuture future;

    EncryptDataCallback(EncryptDataFuture encryptDataFuture) {
        this.future = encryptDataFuture;
    }

    @Override
    public final void onError(String errorCode, String errorDesc) {
        this.future.set("");
    }

    @Override
    public final void onResult(Bundle bundle) {
        // The class loader must be set before the parcelled result under "result" can be read and
        // cast.
        bundle.setClassLoader(GetEncryptDataResult.class.getClassLoader());
        this.future.set(((GetEncryptDataResult) bundle.get("result")).getData());
    }
}
