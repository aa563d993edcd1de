/*
 * Waits half a second, then switches the first AppCompatImageView found inside the RecyclerView's
 * item at position 0 to center-crop scaling. Without a layout manager nothing happens.
 */
package com.zaldavik.drama

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

internal suspend fun centerCropImageLambda(
    recyclerView: RecyclerView,
    tabEntity: RecyclerFragmentCallbacks,
    seriesCompat: TellaToDetailFragment,
) {
    delay(500)
    val lm = recyclerView.layoutManager
    if (lm != null) {
        // findViewByPosition returns null when position 0 is not laid out, for example while
        // scrolled away or not yet bound, and then only a debug line is logged.
        val view = lm.findViewByPosition(0)
        if (view != null) {
            val posterViews = ArrayList<View>()
            seriesCompat.collectChildrenOfType(view, AppCompatImageView::class.java, posterViews as ArrayList<Any>)
            (posterViews.firstOrNull() as AppCompatImageView?)?.also { posterView ->
                posterView.toString()
                posterView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else {
            Log.d(com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                
            ), com.zaldavik.drama.ByteKeys.key), com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
                
            ), com.zaldavik.drama.ByteKeys.key) + 0)
        }
    }
}
