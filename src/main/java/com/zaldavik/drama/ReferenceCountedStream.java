/*
 * Source wrapper that lowers its cache entry's open count once when closed. It removes the entry
 * from the pool when that count reaches zero while removal is pending.
 */
package com.zaldavik.drama;

import java.io.IOException;

import kotlin.Unit;

public final class ReferenceCountedStream extends ForwardingSource {
    public final StreamCache pool;
    public final CacheEntry entry;
    public boolean closed;

    public ReferenceCountedStream(StreamSource2 streamSource2, StreamCache streamCache, CacheEntry cacheEntry) {
        super(streamSource2);
        this.pool = streamCache;
        this.entry = cacheEntry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The closed flag stops repeated close calls from lowering the count more than once,
        // though super.close still runs on every call.
        if (this.closed) {
            return;
        }
        this.closed = true;
        StreamCache pool = this.pool;
        CacheEntry cacheEntry = this.entry;
        // The decrement and the removal check run under the pool's lock. Example: openCount 1 with
        // removalPending true drops to 0 and removes the entry; openCount 2 drops to 1 and keeps
        // it.
        synchronized (pool) {
            int remaining = cacheEntry.openCount - 1;
            cacheEntry.openCount = remaining;
            if (remaining == 0 && cacheEntry.removalPending) {
                pool.removeEntry(cacheEntry);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
