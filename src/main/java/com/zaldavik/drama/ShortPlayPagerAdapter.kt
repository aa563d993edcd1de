/*
 * Supplies one detail fragment per item in a short-play list to a ViewPager2 hosted by the given
 * activity. Each fragment gets its item and position as arguments, and all of them share the page
 * callback, detail binding, cover holder and dismiss callback passed to the adapter.
 */
package com.zaldavik.drama

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bytedance.sdk.shortplay.api.ShortPlay

import zalrono.sticrea.bolbonus.demolisti.monotatio.humbllo.commjaw.TheorioritActivity

internal class ShortPlayPagerAdapter(
    activity: TheorioritActivity,
    private val shortPlays: List<Any>,
    private val pageCallback: TheorioritCallback,
    private val detailBinding: DetailBinding,
    private val coverHolder: MultiActionFunction2,
    private val dismissCallback: TheorioritCallback
) : FragmentStateAdapter(activity) {

    /**
     * The page count follows the list; an empty list shows no pages.
     */
    override fun getItemCount(): Int = shortPlays.size

    override fun createFragment(position: Int): Fragment {
        val fragment = TellaToDetailFragment()
        // Every list entry must be a ShortPlay, or this cast throws ClassCastException when that
        // page is created; both keys come from StringCodec.
        fragment.arguments = bundleOf(
            StringCodec.decode(byteArrayOf(), StringKeys.KEY) to shortPlays[position] as ShortPlay,
            StringCodec.decode(byteArrayOf(), StringKeys.KEY) to position
        )
        fragment.pageActionCallback = pageCallback
        fragment.detailBinding = detailBinding
        fragment.coverHolder = coverHolder
        fragment.dismissCallback = dismissCallback
        return fragment
    }
}
