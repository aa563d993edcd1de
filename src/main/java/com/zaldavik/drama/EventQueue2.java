/*
 * Pairs a DiskCacheHolder with a pool from PoolFactory.create(150, ...), whose SourceProvider
 * holds this queue, and keeps a mutable pendingCount.
 */
package com.zaldavik.drama;

public final class EventQueue2 {
    public final DiskCacheHolder repository;
    public final DataFetcherPool eventChannel = PoolFactory.create(150, new SourceProvider(this));
    public int pendingCount;

    public EventQueue2(DiskCacheHolder repository) {
        this.repository = repository;
    }
}
