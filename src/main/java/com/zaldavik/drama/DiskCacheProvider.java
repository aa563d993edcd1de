package com.zaldavik.drama;

/** Gives the image loader's disk cache (DiskCacheHolder makes it once). */
public interface DiskCacheProvider {
    CacheStore getDiskCache();
}
