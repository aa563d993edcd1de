package com.zaldavik.drama

/**
 * A disk cache's state as its cleanup job ([CacheFlushJob]) and its snapshots ([CloseableBundle]) see it:
 * whether it started or closed, its journal [writer], its entry count [size], and whether the last flush or trim failed.
 */
class DiskCache {
    @JvmField var started = false
    @JvmField var closed = false
    @JvmField var flushFailed = false
    @JvmField var trimFailed = false
    @JvmField var size = 0
    @JvmField var writer: BaseSink? = null

    /** Writes out what the journal holds. */
    fun flush() {
        writer?.flush()
    }

    /** The entries by key, as an edit's completion reads them back. */
    @JvmField val entries = HashMap<String, CacheEntry>()

    fun get(key: String): CacheEntry? = entries[key]

    /** Drops the old entries: the count starts again. */
    fun trimOldEntries() {
        size = 0
    }
}
