package com.zaldavik.drama;

/** What a finished disk-cache edit gives to read (ViewDelegate.fetchNextChunk): the entry it completed. */
public final class ChunkResult {
    public final CacheEntry entry;

    public ChunkResult(CacheEntry entry) {
        this.entry = entry;
    }
}
