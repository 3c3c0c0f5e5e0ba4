/*
 * Rebuilds NinePatchInfo objects from a Parcel by delegating to NinePatchInfo's Parcel
 * constructor, and sizes typed arrays for Parcelable.Creator.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator
        implements Parcelable.Creator<NinePatchInfo>
{
    @Override
    public final NinePatchInfo createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    @Override
    public final NinePatchInfo[] newArray(int size)
    {
        return createArray(size);
    }


    public final NinePatchInfo readFromParcel(Parcel parcel)
    {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] createArray(int size)
    {
        // Every slot starts as null; a negative size throws NegativeArraySizeException.
        return new NinePatchInfo[size];
    }
}
