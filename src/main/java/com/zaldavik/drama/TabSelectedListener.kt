package com.zaldavik.drama

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Marks the selected tab's title bold ([TabTextStyles]) on the home screen's list tabs. */
class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.view
        for (i in 0 until view.childCount) {
            val title = view.getChildAt(i) as? TextView ?: continue
            if (selected) TabTextStyles.applySelected(title) else TabTextStyles.applyUnselected(title)
        }
    }
}
