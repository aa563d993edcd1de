package com.zaldavik.drama;

/** Builds the image disk cache; delegate gives its directory (a {@link CacheDirectoryGetter}). */
public final class DiskCacheFactory {
    public final Object delegate;

    public DiskCacheFactory(Object delegate) {
        this.delegate = delegate;
    }
}
