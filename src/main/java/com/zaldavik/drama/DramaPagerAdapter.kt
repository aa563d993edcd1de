/*
 * Feeds a ViewPager2 a fixed number of pages and asks fragmentFactory for the fragment at each
 * position. FragmentStateAdapter expects a new Fragment instance from each createFragment call, so
 * the factory must not reuse one.
 */
package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DramaPagerAdapter(
    activity: FragmentActivity,
    private val itemCount: Int,
    private val fragmentFactory: (Int) -> Fragment
) : FragmentStateAdapter(activity) {

    init {
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), StringKeys.KEY)
    }

    final override fun getItemCount(): Int = itemCount

    final override fun createFragment(position: Int): Fragment = fragmentFactory(position)
}
