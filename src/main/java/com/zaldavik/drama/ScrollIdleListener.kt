/*
 * Notifies the VisibleItemTracker when a RecyclerView comes to rest, so visible items are reported
 * once per settle rather than on every scroll step. onScrolled only forwards to the base class.
 */
package com.zaldavik.drama

import androidx.recyclerview.widget.RecyclerView

class ScrollIdleListener(private val callback: VisibleItemTracker) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            callback.reportVisibleItems()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        ByteKeys.xorDecode(byteArrayOf(), DecodeKey.value)
        super.onScrolled(recyclerView, dx, dy)
    }
}
