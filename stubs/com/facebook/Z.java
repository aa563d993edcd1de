// Stand-in for the Facebook SDK (com.facebook: core, app events, login, share), whose obfuscated
// names the app calls; declares only what the app uses. No Graph server: nothing is sent.
package com.facebook;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** A file or content resource with its MIME type, as a Graph request parameter. */
public class Z implements Parcelable {
    public final Parcelable resource;

    public Z(ParcelFileDescriptor descriptor) {
        this.resource = descriptor;
    }

    public Z(Uri uri) {
        this.resource = uri;
    }

    @Override
    public int describeContents() {
        return 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(resource, flags);
    }
}
