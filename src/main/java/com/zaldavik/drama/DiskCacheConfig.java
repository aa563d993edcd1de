package com.zaldavik.drama;

import java.io.File;

/** The place and shape of a disk cache: its {@link #directory} and the files per entry ({@link #valueCount}; {@link DiskCacheEntry}). */
public final class DiskCacheConfig {
    public final File directory;
    public final int valueCount;

    public DiskCacheConfig(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
