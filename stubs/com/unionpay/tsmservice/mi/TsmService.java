/*
 * Stand-in for UnionPay's TSM service: the device-side secure-element service that answers the
 * TSM requests on a phone. Each request is answered through its callback with a bundle of
 * errorCode and result (the result Parcelable marshalled and URL-safe Base64 encoded). This
 * machine has no secure element, so the answer is error 10001 with no result, unless a test has
 * set another answer with answerWith. It keeps the keyboard callback it is handed; the keyboard is
 * the device's and nothing types on it here, so only a test's own call reports an event through it.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.MiConstants;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;

public class TsmService {
    private String errorCode = "10001";
    private Parcelable result;
    private KeyboardCallback keyboardCallback;

    /** For tests: later requests are answered with this code and (marshalled) result. */
    public void answerWith(String errorCode, Parcelable result) {
        this.errorCode = errorCode;
        this.result = result;
    }

    public void setKeyboardCallback(KeyboardCallback callback) {
        this.keyboardCallback = callback;
    }

    /** For tests: the callback that the secure keyboard reports to. */
    public KeyboardCallback keyboard() {
        return keyboardCallback;
    }

    public void getEncryptData(GetEncryptDataRequestParams params, ResultCallback callback) throws RemoteException {
        Bundle bundle = new Bundle();
        bundle.putString(MiConstants.KEY_ERROR_CODE, errorCode);
        if (result != null) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(result, 0);
            bundle.putString(MiConstants.KEY_RESULT, Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE | Base64.NO_WRAP));
            parcel.recycle();
        }
        callback.onResult(bundle);
    }
}
