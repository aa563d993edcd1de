/*
 * Waits briefly, then hides the first AppCompatImageView found inside the RecyclerView's
 * position-0 child and sets it to CENTER_CROP. It ends without changes when there is no layout
 * manager, no child at position 0, or no such image.
 */
package com.zaldavik.drama

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

/**
 * 延迟 500ms 后在第 0 项中查找首个 [AppCompatImageView],设为 CENTER_CROP 并隐藏。
 */
suspend fun coverImageCoroutine(
    recyclerView: RecyclerView,
    host: ShortPlayDetailFragment2
) {

    delay(500)
    val layoutManager = recyclerView.layoutManager ?: return
    // findViewByPosition gives null when item 0 is not currently attached, so nothing is styled in
    // that case.
    val bannerHost = layoutManager.findViewByPosition(0) ?: run {

        Logger2.getLogger().setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        return
    }

    val bannerImg = bannerHost.let { v ->
        val result = ArrayList<AppCompatImageView>()
        // host.collectViewsOfClass fills result, and only its first match is used.
        host.collectViewsOfClass(v, AppCompatImageView::class.java, result)
        result.firstOrNull() as AppCompatImageView?
    }
    if (bannerImg!=null)
    {
        Logger2.getLogger().setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        bannerImg.toString()
        bannerImg.scaleType = ImageView.ScaleType.CENTER_CROP
        // Alpha 0 keeps the image laid out and sized while drawing nothing, unlike GONE.
        bannerImg.alpha = 0f
    }
}
