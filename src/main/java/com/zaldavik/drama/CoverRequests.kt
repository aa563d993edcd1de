package com.zaldavik.drama

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/** Glide request for a drama's cover image. */
object CoverRequests {
    fun forItem(requests: RequestManager, item: DramaSummary): RequestBuilder<Drawable> =
        requests.load(item.coverUrl)
}

/** Builds the cover request of a drama in two steps (load, then build). */
object CoverLoader {
    fun load(requests: RequestManager, item: DramaSummary): CoverRequest = CoverRequest(requests, item)

    class CoverRequest(private val requests: RequestManager, private val item: DramaSummary) {
        fun build(): RequestBuilder<Drawable> = CoverRequests.forItem(requests, item)
    }
}
