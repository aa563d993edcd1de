package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel creator shared by the app's parcelable records; {@link #kind} names the class it makes
 * (raw, so that each class's typed CREATOR field takes it): 2 {@link Payload2}, 14 {@link ParcelableRecord2},
 * 15 {@link ParcelableRecord}, 20 {@link ParcelableRecord3}, 27 {@link UriPayload}, 28 {@link ParcelableSnapshot}.
 */
@SuppressWarnings("rawtypes")
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 2: {
                // In the order Payload2.writeToParcel writes them: autoPlay, speed, looping.
                boolean autoPlay = parcel.readInt() != 0;
                float speed = parcel.readFloat();
                boolean looping = parcel.readInt() != 0;
                return new Payload2(speed, autoPlay, looping);
            }
            case 14:
                return new ParcelableRecord2(parcel);
            case 15:
                return new ParcelableRecord(parcel);
            case 20:
                return new ParcelableRecord3(parcel);
            case 27:
                return new UriPayload(parcel);
            case 28:
                return new ParcelableSnapshot(parcel);
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                return new Payload2[size];
            case 14:
                return new ParcelableRecord2[size];
            case 15:
                return new ParcelableRecord[size];
            case 20:
                return new ParcelableRecord3[size];
            case 27:
                return new UriPayload[size];
            case 28:
                return new ParcelableSnapshot[size];
            default:
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }
}
