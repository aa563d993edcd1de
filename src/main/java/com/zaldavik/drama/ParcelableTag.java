package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

/** A tag of a premium short play ({@link ParcelableRecord2#tags}): its id and name. */
public final class ParcelableTag implements Parcelable {
    public static final Parcelable.Creator<ParcelableTag> CREATOR = new Parcelable.Creator<ParcelableTag>() {
        @Override
        public ParcelableTag createFromParcel(Parcel parcel) {
            return new ParcelableTag(parcel.readLong(), parcel.readString());
        }

        @Override
        public ParcelableTag[] newArray(int size) {
            return new ParcelableTag[size];
        }
    };

    public final long id;
    public final String name;

    public ParcelableTag(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }
}
