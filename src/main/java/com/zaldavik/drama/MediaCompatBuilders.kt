package com.zaldavik.drama

import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

/** Collects the metadata of the playing drama in a bundle ([MediaMetadataCompat] is made from [bundle]). */
class MediaMetadataBuilder {
    @JvmField
    val bundle = Bundle()

    fun putString(key: String, value: String?): MediaMetadataBuilder {
        bundle.putString(key, value)
        return this
    }

    fun putLong(key: String, value: Long): MediaMetadataBuilder {
        bundle.putLong(key, value)
        return this
    }
}

/** The metadata held in [bundle] (the compat class keeps its bundle constructor to itself; its parcel form is the bundle). */
fun MediaMetadataCompat(bundle: Bundle): MediaMetadataCompat {
    val parcel = Parcel.obtain()
    try {
        parcel.writeBundle(bundle)
        parcel.setDataPosition(0)
        return MediaMetadataCompat.CREATOR.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

/** A playback state with every field given (the compat class keeps this constructor to itself; its builder sets the same fields). */
fun PlaybackStateCompat(
    state: Int,
    position: Long,
    bufferedPosition: Long,
    speed: Float,
    actions: Long,
    errorCode: Int,
    errorMessage: CharSequence?,
    updateTime: Long,
    customActions: List<PlaybackStateCompat.CustomAction>,
    activeItemId: Long,
    extras: Bundle?,
): PlaybackStateCompat {
    val builder = PlaybackStateCompat.Builder()
        .setState(state, position, speed, updateTime)
        .setBufferedPosition(bufferedPosition)
        .setActions(actions)
        .setErrorMessage(errorCode, errorMessage)
        .setActiveQueueItemId(activeItemId)
        .setExtras(extras)
    for (action in customActions) {
        builder.addCustomAction(action)
    }
    return builder.build()
}
