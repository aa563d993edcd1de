package com.zaldavik.drama

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.concurrent.Executor

/** Titles the tabs of the followed-list/history screen from its page list. */
class CallbackDispatcher(private val target: Any, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TabbedPlayFragment
        tab.setText(fragment.tabs[position].first)
    }

    /** Where CacheRepository hands a call's answer to its callback: run where it is handed. */
    val executor: Executor = Executor { it.run() }
}
