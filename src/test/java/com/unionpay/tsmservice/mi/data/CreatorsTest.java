/*
 * Builds each type from an empty Parcel with its CREATOR, writes it with writeParcelable, reads it
 * back, and checks the class is kept. It also checks that newArray gives an array of the requested
 * length.
 */
package com.unionpay.tsmservice.mi.data;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatorsTest {
    @Test
    public void creatorsRoundTripAParcel() {
        for (Parcelable.Creator<?> creator : List.of(NinePatchInfo.CREATOR, SeAppDetail.CREATOR, UpdateInfo.CREATOR)) {
            Parcel parcel = Parcel.obtain();
            Parcelable made = (Parcelable) creator.createFromParcel(parcel);
            parcel.writeParcelable(made, 0);
            // The position is rewound so the read starts at what was just written.
            parcel.setDataPosition(0);
            Parcelable read = parcel.readParcelable(getClass().getClassLoader());
            parcel.recycle();
            assertSame(made.getClass(), read.getClass());
            assertEquals(2, creator.newArray(2).length);
        }
    }
}
