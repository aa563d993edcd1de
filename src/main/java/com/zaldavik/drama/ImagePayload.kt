package com.zaldavik.drama

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * A photo of a share: given as a [bitmap] or as an image [url] (a share must have one of them),
 * whether the user took it ([userGenerated]) and its caption ([label]).
 */
class ImagePayload : BaseUriSource {
    @JvmField
    val bitmap: Bitmap?

    @JvmField
    val url: Uri?

    @JvmField
    val userGenerated: Boolean

    @JvmField
    val label: String?

    constructor(builder: ImagePayloadBuilder) : super(builder) {
        bitmap = builder.bitmap
        url = builder.url
        userGenerated = builder.userGenerated
        label = builder.label
    }

    constructor(parcel: Parcel) : super(parcel) {
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
        url = parcel.readParcelable(Uri::class.java.classLoader)
        userGenerated = parcel.readByte().toInt() != 0
        label = parcel.readString()
    }

    override fun getTypeId(): Int = 1

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(bitmap, 0)
        out.writeParcelable(url, 0)
        out.writeByte(if (userGenerated) 1 else 0)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePayload> = object : Parcelable.Creator<ImagePayload> {
            override fun createFromParcel(source: Parcel): ImagePayload = ImagePayload(source)

            override fun newArray(size: Int): Array<ImagePayload?> = arrayOfNulls(size)
        }
    }
}

/** Builds an [ImagePayload]; [copyFrom] takes the values of an existing photo. */
class ImagePayloadBuilder() {
    @JvmField
    val params = Bundle()

    @JvmField
    var bitmap: Bitmap? = null

    @JvmField
    var url: Uri? = null

    @JvmField
    var userGenerated: Boolean = false

    @JvmField
    var label: String? = null

    /** The Java callers' form, which passes the mask of defaulted arguments (all are defaulted here). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    fun copyFrom(photo: ImagePayload?): ImagePayloadBuilder {
        if (photo != null) {
            params.putAll(photo.params)
            bitmap = photo.bitmap
            url = photo.url
            userGenerated = photo.userGenerated
            label = photo.label
        }
        return this
    }
}
