/*
 * A ShareContent subclass that carries seven more strings after the superclass's own parcel data.
 * The Parcel constructor and writeToParcel must both handle the superclass first and then the
 * seven fields in the same order, because a parcel is read back by position.
 */
package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord3 extends ShareContent {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord3> CREATOR = new CreatorFactory(20);


    public final String stringOne;
    public final String stringTwo;
    public final String stringThree;
    public final String stringFour;
    public final String stringFive;
    public final String stringSix;
    public final String stringSeven;


    public ParcelableRecord3(Parcel p) {
        // The superclass must consume its part of the parcel first, so that the readString calls
        // below start at stringOne.
        super(p);
        this.stringOne = p.readString();
        this.stringTwo = p.readString();
        this.stringThree = p.readString();
        this.stringFour = p.readString();
        this.stringFive = p.readString();
        this.stringSix = p.readString();
        this.stringSeven = p.readString();
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.stringOne);
        out.writeString(this.stringTwo);
        out.writeString(this.stringThree);
        out.writeString(this.stringFour);
        out.writeString(this.stringFive);
        out.writeString(this.stringSix);
        out.writeString(this.stringSeven);
    }

}
