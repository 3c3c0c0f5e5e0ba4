/*
 * Parcelable.Creator for SeAppDetail: each read is handed to SeAppDetail's Parcel constructor,
 * which must consume fields in the order they were written.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator
        implements Parcelable.Creator<SeAppDetail>
{
    @Override
    public final SeAppDetail createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    @Override
    public final SeAppDetail[] newArray(int size)
    {
        return createArray(size);
    }

    public final SeAppDetail readFromParcel(Parcel parcel)
    {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] createArray(int size)
    {
        // Returns an array of nulls that is filled by the caller.
        return new SeAppDetail[size];
    }
}
