package com.zaldavik.drama;

/**
 * The settings of the video engine's data cache (VideoEngineHelper.initVideoCache hands them to the engine as its
 * cache group): the directory and the most bytes it keeps, taken from the cache request ReferrerHandler holds. An
 * ExpiringEntry keeps one under its name with the status code it was stored with.
 */
public final class CacheDataSourceFactory {
    /** The cache directory, or an expiring entry's name. */
    public final String directory;
    /** The most bytes the cache keeps (0 for an expiring entry). */
    public final long maxBytes;
    /** The status code an expiring entry was stored with (0 for the engine's cache). */
    public final int statusCode;

    public CacheDataSourceFactory(ReferrerHandler settings) {
        this.directory = (String) settings.data;
        this.maxBytes = settings.retryCount;
        this.statusCode = 0;
    }

    public CacheDataSourceFactory(String name, int statusCode) {
        this.directory = name;
        this.maxBytes = 0L;
        this.statusCode = statusCode;
    }
}
