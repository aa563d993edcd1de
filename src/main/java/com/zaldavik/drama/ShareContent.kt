package com.zaldavik.drama

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * The base of the share models (link, photo, video, media): the link shared ([contentUrl]), the
 * people tagged ([peopleIds]), the place and page, and a [ref] for insights. Written to and read
 * from a [Parcel] in that order; subclasses add their own fields after it.
 */
abstract class ShareContent<P : ShareContent<P, E>, E> : Parcelable {
    @JvmField
    val contentUrl: Uri?

    @JvmField
    val peopleIds: List<String>?

    @JvmField
    val placeId: String?

    @JvmField
    val pageId: String?

    @JvmField
    val ref: String?

    protected constructor(parcel: Parcel) {
        contentUrl = parcel.readParcelable(Uri::class.java.classLoader)
        peopleIds = ArrayList<String>().also { parcel.readStringList(it) }.takeIf { it.isNotEmpty() }
        placeId = parcel.readString()
        pageId = parcel.readString()
        ref = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(contentUrl, 0)
        out.writeStringList(peopleIds)
        out.writeString(placeId)
        out.writeString(pageId)
        out.writeString(ref)
    }
}
