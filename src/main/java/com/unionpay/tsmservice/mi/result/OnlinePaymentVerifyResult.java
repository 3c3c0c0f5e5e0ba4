package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of an online payment verification (type 10), read by RequestResultCallback from the service's answer. Nothing reads a field of
 * it.
 */
public class OnlinePaymentVerifyResult implements Parcelable {
    public static final Creator<OnlinePaymentVerifyResult> CREATOR = new Creator<OnlinePaymentVerifyResult>() {
        @Override
        public OnlinePaymentVerifyResult createFromParcel(Parcel in) {
            return new OnlinePaymentVerifyResult();
        }

        @Override
        public OnlinePaymentVerifyResult[] newArray(int size) {
            return new OnlinePaymentVerifyResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
