/*
 * Wraps a FrameLayout as a RecyclerView view holder, exposing it as frameLayout for binding.
 */
package com.zaldavik.drama

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FrameViewHolder2(val frameLayout: FrameLayout) : RecyclerView.ViewHolder(frameLayout) {
    init {
        val flag = byteArrayOf()
        val aes = ByteKeyHolder4.key
        StringDecoder.xorDecode(flag, aes)
    }
}
