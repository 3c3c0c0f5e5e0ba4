package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a pay-result notification (type 12), read by RequestResultCallback from the service's answer. Nothing reads a field of
 * it.
 */
public class PayResultNotifyResult implements Parcelable {
    public static final Creator<PayResultNotifyResult> CREATOR = new Creator<PayResultNotifyResult>() {
        @Override
        public PayResultNotifyResult createFromParcel(Parcel in) {
            return new PayResultNotifyResult();
        }

        @Override
        public PayResultNotifyResult[] newArray(int size) {
            return new PayResultNotifyResult[size];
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
