package com.zaldavik.drama

/** Where an item sits in its list or grid, for [SpacingItemDecoration]. */
data class GridItemInfo(
    val spanCount: Int,
    val isFirstRow: Boolean,
    val spanIndex: Int,
    val isLastRow: Boolean,
    val spanSize: Int,
)
