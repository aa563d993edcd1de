package com.zaldavik.drama

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.channels.ProducerScope

/**
 * Glide target of [ImagePrefetchProducer]: sends the loaded bitmap, or null when loading failed,
 * into the producer's channel and closes it.
 */
class ChannelImageTarget(
    private val scope: ProducerScope<Bitmap?>,
    private val roundCorners: Boolean
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        scope.trySend(resource)
        scope.close()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        scope.trySend(null)
        scope.close()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
