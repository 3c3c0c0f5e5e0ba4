package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a PIN request (type 11), read by RequestResultCallback from the service's answer. Nothing reads a field of
 * it.
 */
public class PinRequestResult implements Parcelable {
    public static final Creator<PinRequestResult> CREATOR = new Creator<PinRequestResult>() {
        @Override
        public PinRequestResult createFromParcel(Parcel in) {
            return new PinRequestResult();
        }

        @Override
        public PinRequestResult[] newArray(int size) {
            return new PinRequestResult[size];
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
