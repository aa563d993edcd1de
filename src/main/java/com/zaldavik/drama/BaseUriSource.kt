package com.zaldavik.drama

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * A medium of a share (a photo, [ImagePayload], or a video, [UriPayload]) with its extra [params];
 * [getTypeId] tells which (1: photo, 2: video). The params are written to a [Parcel] first;
 * subclasses add their own fields after them.
 */
abstract class BaseUriSource : Parcelable {
    @JvmField
    val params: Bundle

    protected constructor(builder: UriSourceBuilder) {
        params = Bundle(builder.params)
    }

    protected constructor(builder: ImagePayloadBuilder) {
        params = Bundle(builder.params)
    }

    protected constructor(parcel: Parcel) {
        params = parcel.readBundle(BaseUriSource::class.java.classLoader) ?: Bundle()
    }

    abstract fun getTypeId(): Int

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeBundle(params)
    }
}

/** Builds a video medium ([UriPayload]): the video's [uri] and the extra [params]. */
class UriSourceBuilder() {
    @JvmField
    val params = Bundle()

    @JvmField
    var uri: android.net.Uri? = null

    /** The Java callers' form, which passes the mask of defaulted arguments (all are defaulted here). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
