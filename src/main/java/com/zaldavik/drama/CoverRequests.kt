package com.zaldavik.drama

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide request for a drama's cover image. */
object CoverRequests {
    fun forItem(requests: RequestManager, item: DramaSummary): RequestBuilder<Drawable> =
        requests.load(item.coverUrl)
}

/** Glide request for [item]'s cover, as the player overlays call it. */
fun RequestManager.resolveResult(item: DramaSummary): RequestBuilder<Drawable> = CoverRequests.forItem(this, item)
