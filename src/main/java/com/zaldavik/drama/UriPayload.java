/*
 * A parcelable BaseUriSource that adds a Uri and reports type id 2. writeToParcel writes the
 * superclass data and then the Uri, and the Parcel constructor reads them in that same order, so
 * the two must change together.
 */
package com.zaldavik.drama;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriPayload extends BaseUriSource {

    public static final Parcelable.Creator<UriPayload> CREATOR = new CreatorFactory(27);
    public final int typeId = 2;
    public final Uri uri;

    public UriPayload(UriSourceBuilder uriSourceBuilder) {
        super(uriSourceBuilder);
        this.uri = uriSourceBuilder.uri;
    }

    public UriPayload(Parcel parcel) {
        super(parcel);
        // Uri's class loader is passed so that readParcelable can recreate the Uri.
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.uri, 0);
    }

    @Override
    public final int getTypeId() {
        return this.typeId;
    }
}
