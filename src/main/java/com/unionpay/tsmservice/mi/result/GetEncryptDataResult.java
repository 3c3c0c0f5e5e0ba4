/*
 * Carries the encrypted string of a get-encrypt-data answer across a Parcel. writeToParcel writes
 * that one string and CREATOR reads it back into a new instance.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a get-encrypt-data request (type 2): the encrypted data.
 */
public class GetEncryptDataResult implements Parcelable {
    public static final Creator<GetEncryptDataResult> CREATOR = new Creator<GetEncryptDataResult>() {
        @Override
        public GetEncryptDataResult createFromParcel(Parcel in) {
            // Reads the single string that writeToParcel wrote. Any field added later must be
            // written and read in the same order.
            return new GetEncryptDataResult(in.readString());
        }

        @Override
        public GetEncryptDataResult[] newArray(int size) {
            return new GetEncryptDataResult[size];
        }
    };

    private String data;

    public GetEncryptDataResult(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }
}
