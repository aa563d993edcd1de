package com.zaldavik.drama

/** Asks a list for its next page: [loadMore] runs [onLoadMore], which the list's owner sets (nothing until then). */
class LoadMoreController {
    var onLoadMore: () -> Unit = {}

    fun loadMore() = onLoadMore()
}
