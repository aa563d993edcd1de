package com.zaldavik.drama

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Sizes a native ad's media area ([NativeAdHelper.bindNativeAd]) once the ad's view is laid out:
 * the full width, and a height from the image's aspect ratio, as the layout with a known width
 * does; 1024×600 when the image is not wider than high or its size is unknown.
 */
class AdLayoutListener(
    private val view: View,
    private val context: Context,
    private val imageWidth: Int,
    private val imageHeight: Int,
    private val params: FrameLayout.LayoutParams,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val width = view.width
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = if (imageWidth > 0 && imageHeight > 0 && imageWidth > imageHeight) {
            width * imageHeight / imageWidth
        } else {
            width * 600 / 1024
        }
    }
}
