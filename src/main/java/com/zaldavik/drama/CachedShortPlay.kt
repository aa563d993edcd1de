package com.zaldavik.drama

/** The drama a screen keeps as its cached short play (the activities' cachedShortPlay is a DramaSummary). */
typealias CachedShortPlay = DramaSummary

/** The first drama of [items] whose short play is at hand ([DramaSummary.getCachedShortPlay]). */
@Suppress("UnusedReceiverParameter")
fun StateHolder.queryShortPlayBatch(items: List<DramaSummary>): CachedShortPlay? =
    items.firstOrNull { it.getCachedShortPlay() != null }
