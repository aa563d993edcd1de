/*
 * A Parcelable carrying a timestamp, a label and a count. The Parcel constructor reads long,
 * String, int in exactly the order writeToParcel writes them. Changing either order without the
 * other would misalign every field. CREATOR is supplied by CreatorFactory.
 */
package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord implements Parcelable
{
    public static final Parcelable.Creator<ParcelableRecord> CREATOR;
    public final int count;
    public final long timestamp;
    public final String label;

    @Override
    public final int describeContents() {
        return 0;
    }

    public ParcelableRecord(final Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.label = parcel.readString();
        this.count = parcel.readInt();
    }

    static {
        CREATOR = (Parcelable.Creator)new CreatorFactory(15);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.label);
        parcel.writeInt(this.count);
    }
}
