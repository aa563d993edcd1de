package com.zaldavik.drama

import com.google.android.material.tabs.TabLayout
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

/** Bottom tabs of the main screen: restyles the tab, logs the click, may show the tab-switch ad. */
class MainTabSelectedListener(private val activity: DamphauActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.updateTabView(tab, true)
        activity.currentPageIndex = tab.position
        activity.logTabClick(tab.position)
        activity.processTabSwitchAd(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        activity.updateTabView(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
