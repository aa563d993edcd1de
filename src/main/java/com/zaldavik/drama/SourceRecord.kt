package com.zaldavik.drama

/** The source of a finished preload result, kept by the page cache store under the drama's key. */
class SourceRecord(
    @JvmField val sourceType: String,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
)
