package com.zaldavik.drama

/** A list's load-state footer after a page: not loading, and whether the end is reached. */
typealias LoadingEvent = NotLoadingState
