package com.zaldavik.drama

/** The first page of a feed as [FeedViewModel.loadFirst] hands it on: its heading and its summaries. */
data class FirstPageResult(
    val title: String?,
    val subtitle: String?,
    val items: MutableList<DramaSummary>
)
