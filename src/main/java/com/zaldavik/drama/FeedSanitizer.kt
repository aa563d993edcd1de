package com.zaldavik.drama

/** Keeps the feed's dramas whose source is enabled. */
object FeedSanitizer {
    fun sanitize(items: List<DramaSummary>): ArrayList<DramaSummary> = StateHolder.filterEnabled(ArrayList(items))
}
