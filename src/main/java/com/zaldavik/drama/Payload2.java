/*
 * A parcelable value made of an auto-play flag, a speed and a looping flag. Equality covers all
 * three fields. The int constructor and copy use bit masks to choose defaults. writeToParcel
 * writes autoPlay, speed and looping in that order, so a reader must take them back in the same
 * order.
 */
package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

public final class Payload2 implements Parcelable {
    public static final Parcelable.Creator<Payload2> CREATOR = new CreatorFactory(2);
    public final boolean autoPlay;
    public final float speed;
    public final boolean looping;

    /**
     * Bit 0 of i being clear gives autoPlay true; speed is always 1.0 and looping always true.
     * Example: i = 0 gives (true, 1.0, true), and i = 1 gives (false, 1.0, true).
     */
    public Payload2(int i) {
        this(1.0f, (i & 1) == 0, true);
    }


    /**
     * Each set bit of i keeps the old field instead of the argument: 1 for autoPlay, 2 for speed,
     * 4 for looping. Example: i = 6 takes the new z but keeps the old speed and looping. The
     * getClass call makes a null payload2 throw even when i is 0.
     */
    public static Payload2 copy(Payload2 payload2, boolean z, float f, boolean z2, int i) {
        if ((i & 1) != 0) {
            z = payload2.autoPlay;
        }
        boolean z3 = z;
        if ((i & 2) != 0) {
            f = payload2.speed;
        }
        float f2 = f;
        if ((i & 4) != 0) {
            z2 = payload2.looping;
        }
        payload2.getClass();
        return new Payload2(f2, z3, z2);
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payload2)) {
            return false;
        }
        Payload2 payload2 = (Payload2) obj;
        // Float.compare treats NaN speeds as equal to each other and 0.0 as different from -0.0,
        // unlike ==.
        return this.autoPlay == payload2.autoPlay && Float.compare(this.speed, payload2.speed) == 0 && this.looping == payload2.looping;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.looping) + HashUtil.hashFloat(this.speed, Boolean.hashCode(this.autoPlay) * 31, 31);
    }

    public final String toString() {
        byte[] key = ByteKeys.key;
        StringBuilder sb = new StringBuilder(StringDecoder.xorDecode(new byte[]{}, key));
        sb.append(this.autoPlay);
        sb.append(StringDecoder.xorDecode(new byte[]{}, key));
        sb.append(this.speed);
        sb.append(StringDecoder.xorDecode(new byte[]{}, key));
        return BuilderFinisher.appendBooleanChar(sb, this.looping, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
        // Booleans are written as the ints 1 or 0, with the float between them.
        parcel.writeInt(this.autoPlay ? 1 : 0);
        parcel.writeFloat(this.speed);
        parcel.writeInt(this.looping ? 1 : 0);
    }

    /**
     * The parameter order puts speed first, unlike the field order.
     */
    public Payload2(float f, boolean z, boolean z2) {
        this.autoPlay = z;
        this.speed = f;
        this.looping = z2;
    }
}
