/*
 * Parcelable share content with a title, a subtitle and two images. The parcel constructor reads
 * them in the order writeToParcel writes them: superclass data, title, subtitle, primary image,
 * secondary image. Both methods must keep this order, or every later field reads the wrong data.
 */
package com.zaldavik.drama;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSnapshot extends ShareContent {
    public static final Parcelable.Creator<ParcelableSnapshot> CREATOR = new CreatorFactory(28);
    public final ImagePayload primaryImage;
    public final UriPayload secondaryImage;
    public final String subtitle;
    public final String title;

    public ParcelableSnapshot(Parcel parcel) {
        super(parcel);
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        ImagePayloadBuilder imageBuilder = new ImagePayloadBuilder(3);
        imageBuilder.copyFrom((ImagePayload) parcel.readParcelable(ImagePayload.class.getClassLoader()));
        // No image when the builder holds neither value
        this.primaryImage = imageBuilder.url == null && imageBuilder.label == null
                ? null : new ImagePayload(imageBuilder);
        UriSourceBuilder uriSourceBuilder = new UriSourceBuilder(3);
        UriPayload uriPayload = (UriPayload) parcel.readParcelable(UriPayload.class.getClassLoader());
        if (uriPayload != null) {
            uriSourceBuilder.uri = uriPayload.uri;
        }
        // secondaryImage is always created, even when the parcel held none. In that case its uri
        // is whatever the builder starts with.
        this.secondaryImage = new UriPayload(uriSourceBuilder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Superclass data is written first to match the super(parcel) call in the constructor.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeParcelable(this.primaryImage, 0);
        parcel.writeParcelable(this.secondaryImage, 0);
    }
}
