package com.zaldavik.drama

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target of [NotificationSetupLambda]: puts the loaded cover into the media session's metadata as its art. */
class ArtworkTarget(
    private val session: MediaSessionCompat,
    private val kind: Int
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val current = session.controller.metadata
        val builder = if (current != null) MediaMetadataCompat.Builder(current) else MediaMetadataCompat.Builder()
        session.setMetadata(builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource).build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
