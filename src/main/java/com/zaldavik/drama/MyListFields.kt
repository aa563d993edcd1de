package com.zaldavik.drama

/** A drama of the user's list that was never watched (no watch time stored; the history takes those with one). */
val DramaSummary.isNew: Boolean
    get() = seenAt == 0L
