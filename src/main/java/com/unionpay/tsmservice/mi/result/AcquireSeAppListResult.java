package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a request for the secure element's apps (type 6), read by RequestResultCallback from the service's answer. Nothing reads a field of
 * it.
 */
public class AcquireSeAppListResult implements Parcelable {
    public static final Creator<AcquireSeAppListResult> CREATOR = new Creator<AcquireSeAppListResult>() {
        @Override
        public AcquireSeAppListResult createFromParcel(Parcel in) {
            return new AcquireSeAppListResult();
        }

        @Override
        public AcquireSeAppListResult[] newArray(int size) {
            return new AcquireSeAppListResult[size];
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
