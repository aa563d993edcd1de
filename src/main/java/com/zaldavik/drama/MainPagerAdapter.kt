package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

/** Pages of the main screen: one fragment per bottom tab. */
class MainPagerAdapter(fragmentActivity: FragmentActivity, private val host: DamphauActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = host.tabs.size

    override fun createFragment(position: Int): Fragment = host.tabs[position].third
}
