package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a tabbed screen: [count] pages, each made by [factory] from its position. */
class TabPagerAdapter(
    activity: FragmentActivity,
    private val count: Int,
    private val factory: (Int) -> Fragment
) : FragmentStateAdapter(activity) {

    /** The pages of the followed-list/history screen. */
    constructor(host: TabbedPlayFragment, activity: FragmentActivity) :
        this(activity, host.tabs.size, { position -> host.tabs[position].second })

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment = factory(position)
}
