package com.telvafen.exoplayer.api.data

import android.view.TextureView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** View look-ups into a vertical video pager fragment (its ViewPager2 and the pages' holders). */
interface HVideoFragmentViewAction {
    fun findViewPager2(): ViewPager2?

    fun findInnerRecyclerView(): RecyclerView?

    fun getCurrentItem(): Int

    fun findViewHolderInRecyclerView(position: Int): RecyclerView.ViewHolder?

    fun <T : View?> findViewAtPosition(viewId: Int, position: Int): T?

    fun <T : View?> findViewAtPosition(viewId: Int): T?

    fun findCurrentVideoTextureView(): TextureView?

    fun hasPlayed(): Boolean
}
