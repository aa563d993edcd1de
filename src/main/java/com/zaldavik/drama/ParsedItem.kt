package com.zaldavik.drama

/** A parsed entry that RemoteFetcher2.buildInfoPairs reports: whether it is on, its flag bits and its links. */
class ParsedItem(
    @JvmField val enabled: Boolean,
    @JvmField val count: Int,
    @JvmField val links: List<String>,
)
