/*
 * A Parcelable record with a title, a timestamp, several scalar settings and three typed lists, so
 * it can be passed between Android components. One constructor builds it from values and the other
 * rebuilds it from a Parcel. writeToParcel and the Parcel constructor must read and write the same
 * fields in the same order, because a Parcel has no field names.
 */
package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableRecord2 implements Parcelable {
    public static final Parcelable.Creator<ParcelableRecord2> CREATOR;
    public int count;
    public boolean enabled;
    public int priority;
    public final String title;
    public final long timestamp;
    public ArrayList items = new ArrayList();
    public ArrayList options = new ArrayList();
    public ArrayList tags = new ArrayList();
    public final String url;
    public final int width;
    public final int version;
    public final String description;
    public final String label;
    /**
     * Starts at 0 unless it is set later or restored from a Parcel.
     */
    public long updatedAt = 0;

    /**
     * version is fixed at 1 here, the three lists start empty, and count, enabled and priority
     * keep their Java defaults of 0 and false.
     */
    public ParcelableRecord2(String name, int age, long timestamp, String article, String author, String status) {
        this.timestamp = timestamp;
        this.title = name;
        this.width = age;
        this.version = 1;
        this.url = article;
        this.description = author;
        this.label = status;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change to one method
     * must be mirrored in the other.
     */
    public ParcelableRecord2(Parcel parcel) {
        this.timestamp = parcel.readLong();
        this.title = parcel.readString();
        this.width = parcel.readInt();
        this.version = parcel.readInt();
        this.url = parcel.readString();
        this.description = parcel.readString();
        this.label = parcel.readString();
        // createTypedArrayList returns null when a null list was written, so after unparceling
        // these fields can be null even though the other constructor never leaves them null.
        this.items = parcel.createTypedArrayList(EpisodeInfo.CREATOR);
        this.options = parcel.createTypedArrayList(ParcelableRecord.CREATOR);
        this.tags = parcel.createTypedArrayList(ParcelableTag.CREATOR);
        this.count = parcel.readInt();
        // The boolean travels as a byte, and any non-zero byte reads back as true.
        this.enabled = parcel.readByte() != 0;
        this.priority = parcel.readInt();
        this.updatedAt = parcel.readLong();
    }

    static {
        StringDecoder.xorDecode(new byte[]{}, KeyBytes.key);
        CREATOR = new CreatorFactory(14);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.title);
        dest.writeInt(this.width);
        dest.writeInt(this.version);
        dest.writeString(this.url);
        dest.writeString(this.description);
        dest.writeString(this.label);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.options);
        dest.writeTypedList(this.tags);
        dest.writeInt(this.count);
        // Encodes the boolean as 1 or 0 because Parcel is written here byte by byte, matching the
        // readByte check in the Parcel constructor.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.priority);
        dest.writeLong(this.updatedAt);
    }
}
