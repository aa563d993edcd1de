package com.zaldavik.drama;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** The place and shape of a disk cache: its {@link #directory} and the files per entry ({@link #valueCount}; {@link DiskCacheEntry}). */
public final class DiskCacheConfig {
    public final File directory;
    public final int valueCount;

    public DiskCacheConfig(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** The most bytes the cache may hold; the entries by key. */
    public long maxSize;
    public final LinkedHashMap<String, DiskCacheEntry> entries = new LinkedHashMap<>();

    /** The cache in [directory] of one file per entry, holding [maxSize] bytes at most. */
    public static DiskCacheConfig open(File directory, long maxSize) {
        directory.mkdirs();
        DiskCacheConfig cache = new DiskCacheConfig(directory, 1);
        cache.maxSize = maxSize;
        return cache;
    }

    private synchronized DiskCacheEntry entry(String key) {
        DiskCacheEntry entry = this.entries.get(key);
        if (entry == null) {
            entry = new DiskCacheEntry(this, key);
            entry.readable = entry.cleanFiles[0].exists();
            if (entry.readable) {
                entry.lengths[0] = entry.cleanFiles[0].length();
            }
            this.entries.put(key, entry);
        }
        return entry;
    }

    /** The files written under [key] (in a ConnectionPool's files), or null when none are. */
    public synchronized ConnectionPool get(String key) {
        DiskCacheEntry entry = entry(key);
        if (!entry.readable) {
            return null;
        }
        ConnectionPool value = new ConnectionPool(entry, 0);
        value.files = entry.cleanFiles;
        return value;
    }

    /** An editor of the files under [key], or null while another edit of them is open. */
    public synchronized com.facebook.internal.Z2z edit(String key) {
        DiskCacheEntry entry = entry(key);
        if (entry.callback != null) {
            return null;
        }
        com.facebook.internal.Z2z editor = new com.facebook.internal.Z2z(entry);
        editor.zZ5Z5 = this;
        editor.zZ5Z2 = entry.dirtyFiles[0];
        entry.callback = editor;
        return editor;
    }

    /** Ends [editor]'s edit: a written file takes the entry's place, otherwise it is dropped. */
    public static void complete(DiskCacheConfig cache, com.facebook.internal.Z2z editor, boolean success) {
        synchronized (cache) {
            DiskCacheEntry entry = (DiskCacheEntry) editor.z2z5Z;
            File dirty = entry.dirtyFiles[0];
            if (success && dirty.exists()) {
                File clean = entry.cleanFiles[0];
                clean.delete();
                dirty.renameTo(clean);
                entry.lengths[0] = clean.length();
                entry.readable = true;
            } else {
                dirty.delete();
            }
            entry.callback = null;
            cache.trimToSize();
        }
    }

    private synchronized void trimToSize() {
        long size = 0;
        for (DiskCacheEntry e : this.entries.values()) {
            size += e.lengths[0];
        }
        Iterator<DiskCacheEntry> it = this.entries.values().iterator();
        while (size > this.maxSize && it.hasNext()) {
            DiskCacheEntry e = it.next();
            if (e.callback != null) {
                continue;
            }
            size -= e.lengths[0];
            e.cleanFiles[0].delete();
            it.remove();
        }
    }
}
