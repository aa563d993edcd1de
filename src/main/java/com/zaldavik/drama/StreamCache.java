package com.zaldavik.drama;

import java.util.ArrayList;

/** A cache of stream entries ({@link CacheEntry}); an entry whose last reader closed while its removal was pending is removed ({@link ReferenceCountedStream}). */
public final class StreamCache {
    public final ArrayList<CacheEntry> entries = new ArrayList<>();

    public void removeEntry(CacheEntry entry) {
        entries.remove(entry);
    }
}
