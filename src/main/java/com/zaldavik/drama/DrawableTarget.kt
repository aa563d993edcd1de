package com.zaldavik.drama

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Glide target that resumes [continuation] with the loaded drawable, or with null when the load fails. */
class DrawableTarget(
    private val continuation: CancellableContinuation<Drawable?>,
) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (continuation.isActive) continuation.resume(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
