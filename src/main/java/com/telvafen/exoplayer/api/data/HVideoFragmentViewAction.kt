package com.telvafen.exoplayer.api.data

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** View look-ups into a vertical video pager fragment (its ViewPager2 and the pages' holders). */
interface HVideoFragmentViewAction {
    fun findViewPager2(): ViewPager2?

    fun findInnerRecyclerView(): RecyclerView?

    fun getCurrentItem(): Int

    fun findViewHolderInRecyclerView(position: Int): RecyclerView.ViewHolder?

    /** The view with [id] inside the page at [position] (the current page by default). */
    fun findViewAtPosition(id: Int, position: Int = getCurrentItem()): View? =
        findViewHolderInRecyclerView(position)?.itemView?.findViewById(id)
}
