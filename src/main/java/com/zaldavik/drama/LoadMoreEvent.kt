package com.zaldavik.drama

/** A list's footer after a page: not loading; [hasMore] whether another page can follow. */
@Suppress("FunctionName")
fun LoadMoreEvent(hasMore: Boolean) = NotLoadingState(!hasMore)
