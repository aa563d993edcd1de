/*
 * Waits 500 ms, then looks up the view at position 0 in the RecyclerView's layout manager. It
 * collects the AppCompatImageView descendants of that view through imageFinder.findViewsOfType,
 * and makes the first one fully transparent with center-crop scaling. Without a layout manager it
 * returns at once, and when the first item is missing it only logs.
 */
package com.zaldavik.drama

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

class DelayedImageFade(
    private val recyclerView: RecyclerView,
    private val imageFinder: ShortPlayFragment2
) {
    suspend fun run() {
        // run must be called from a coroutine. If that coroutine is cancelled during the delay,
        // delay throws CancellationException and the view lookups are skipped.
        delay(500)
        val layoutManager = recyclerView.getLayoutManager()
        if (layoutManager == null) return
        // findViewByPosition returns null when position 0 is not laid out at the moment, for
        // example after scrolling away or with an empty adapter.
        val vh = layoutManager.findViewByPosition(0)
        if (vh == null) {
            val bs = byteArrayOf()
            val key = ByteKeys.key
            val s = StringDecoder.xorDecode(bs,key)
            val bs2 = byteArrayOf()
            val key2 = ByteKeys.key
            val u = StringDecoder.xorDecode(bs2,key2)
            Log.d(s,u + "0")
        } else {
            val bs3 = byteArrayOf()
            val key3 = ByteKeys.key
            val v1 = StringDecoder.xorDecode(bs3,key3)
            val bs4 = byteArrayOf()
            val key4 = ByteKeys.key
            val u2 = StringDecoder.xorDecode(bs4, key4)
            var view = vh
            val found = ArrayList<Any>()
            // found is filled in place, so the order in which findViewsOfType adds views decides
            // which image gets hidden.
            imageFinder.findViewsOfType(
                view,
                AppCompatImageView::class.java as Class<*>,
                found
            )
            // Hide the first image inside the first list item
            var img = found.firstOrNull() as AppCompatImageView?
            if (img != null) {
                val bs7 = byteArrayOf()
                val key5 = ByteKeys.key
                val v1_ = StringDecoder.xorDecode(bs7, key5)
                val bs8 = byteArrayOf()
                val key6 = ByteKeys.key
                val u3 = StringDecoder.xorDecode(bs8,key6)
                var tv = img.toString()
                // An alpha of 0 keeps the image's space in the layout and still lets it receive
                // touches, unlike setting the visibility to INVISIBLE.
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                img.alpha = 0f
            }
        }
    }
}
