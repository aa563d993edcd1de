package com.zaldavik.drama

/** A drama by its id as the app keeps it: the same look-up the card host's load makes ([fetchString]). */
suspend fun ApiService.Companion.getVideoDetail(videoId: String): DramaSummary? = fetchString(videoId) as DramaSummary?
