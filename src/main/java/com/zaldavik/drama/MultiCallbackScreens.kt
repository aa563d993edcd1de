package com.zaldavik.drama

import androidx.fragment.app.Fragment

// The JOWO list screens MultiCallback's item clicks (kinds 3, 4, 6, 15) name and no file declares: only what those
// clicks call. Nothing builds these kinds or screens, so they have no layout of their own.

/** The drama grid's adapter (MultiCallback kind 3). */
class DramaGridAdapter {
    @JvmField
    val items = ArrayList<DramaItem>()

    fun getItem(position: Int): Any? = items.getOrNull(position)
}

/** The screen of the drama grid (MultiCallback kind 3). */
class DramaGridFragment : Fragment()

/** A tab of [TabsFragment]. */
class TabItem(@JvmField val tabId: Int)

/** The tabs' adapter (MultiCallback kind 4): which tab is selected, by position. */
class TabAdapter {
    @JvmField
    val items = ArrayList<TabItem>()

    @JvmField
    var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getItem(position: Int): Any? = items.getOrNull(position)
}

/** The screen of the tabs (MultiCallback kind 4): which tab is selected, by id. */
class TabsFragment : Fragment() {
    @JvmField
    var selectedTabId = -1

    fun selectTab(tabId: Int) {
        selectedTabId = tabId
    }
}

/** The recommendations' adapter of the search screen (MultiCallback kind 6). */
class RecommendAdapter {
    @JvmField
    val items = ArrayList<DramaItem>()

    fun getItem(position: Int): Any? = items.getOrNull(position)
}

/** The screen of the drama list (MultiCallback kind 15). */
class DramaListFragment : Fragment()
