package com.zaldavik.drama;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The image loader's disk cache as {@link DiskCacheBuilder#buildCache} makes it: its size limit, its index store, the
 * directory it keeps its files in and the dispatcher its work runs on.
 */
public final class ImageLoader {
    public final long maxSize;
    public final CachePolicies indexStore;
    public final okio.Path directory;
    public final CoroutineDispatcher dispatcher;

    public ImageLoader(long maxSize, CachePolicies indexStore, okio.Path directory, CoroutineDispatcher dispatcher) {
        this.maxSize = maxSize;
        this.indexStore = indexStore;
        this.directory = directory;
        this.dispatcher = dispatcher;
    }
}
