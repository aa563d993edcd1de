package com.zaldavik.drama

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/** Stops a Glide load into [target] when the coroutine waiting for it is cancelled. */
class CancelLoadHandler(
    private val activity: Activity,
    private val target: Target<*>,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (!activity.isDestroyed) {
            Glide.with(activity).clear(target)
        }
    }
}
