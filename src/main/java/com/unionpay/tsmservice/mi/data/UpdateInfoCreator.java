/*
 * Parcelable.Creator for UpdateInfo; both overrides call public helpers, which build one instance
 * from a Parcel or an empty array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator
        implements Parcelable.Creator<UpdateInfo>
{
    @Override
    public final UpdateInfo createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    @Override
    public final UpdateInfo[] newArray(int size)
    {
        return createArray(size);
    }


    public final UpdateInfo readFromParcel(Parcel parcel)
    {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] createArray(int size)
    {
        // Slots are null until the caller fills them.
        return new UpdateInfo[size];
    }
}
