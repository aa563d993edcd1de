/*
 * Holds the bookkeeping for one key of a disk cache: a clean file, a temporary dirty file and a
 * recorded length for each of the cache's valueCount values, all in the cache directory.
 */
package com.zaldavik.drama;

import java.io.File;

public final class DiskCacheEntry {
    public final DiskCacheConfig cache;
    public com.facebook.internal.Z2z callback;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean readable;

    public final String key;
    public final long[] lengths;

    public DiskCacheEntry(DiskCacheConfig cache, String key) {
        this.cache = cache;
        this.key = key;
        this.lengths = new long[cache.valueCount];
        this.cleanFiles = new File[cache.valueCount];
        this.dirtyFiles = new File[cache.valueCount];
        // File names are built on the prefix "key."; for example, key "abc" with valueCount 2
        // gives abc.0 and abc.0.tmp, then abc.1 and abc.1.tmp.
        StringBuilder sb2 = new StringBuilder(key);
        sb2.append('.');
        int length = sb2.length();
        for (int i = 0; i < cache.valueCount; i++) {
            sb2.append(i);
            this.cleanFiles[i] = new File(cache.directory, sb2.toString());
            sb2.append(".tmp");
            this.dirtyFiles[i] = new File(cache.directory, sb2.toString());
            // Truncating back to the prefix length makes each pass start from "abc." again instead
            // of piling on earlier indexes.
            sb2.setLength(length);
        }
    }

    /**
     * Puts a space before each length, so lengths {12, 0} give " 12 0"; an empty array gives an
     * empty string.
     */
    public final String getLengths() {
        StringBuilder sb2 = new StringBuilder();
        for (long j10 : lengths) {
            sb2.append(' ');
            sb2.append(j10);
        }
        return sb2.toString();
    }
}
