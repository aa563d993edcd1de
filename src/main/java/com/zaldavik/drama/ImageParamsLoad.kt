package com.zaldavik.drama

/** The load ImageLoadCoroutine runs ([type] 1: executed in place). No loader is named for it: it loads nothing. */
suspend fun ImageParams.load(request: ImageRequest, type: Int): Any? = null
