package com.zaldavik.drama;

/** A job of the image loader: the executors it runs on, the caches it reports to and the pool it returns to. */
public final class LoaderJob {
    public final LoaderExecutor ioExecutor, uiExecutor, networkExecutor, diskExecutor;
    public final LoaderCache memoryCache, diskCache;
    public final DataFetcherPool pool;

    public LoaderJob(LoaderExecutor ioExecutor, LoaderExecutor uiExecutor, LoaderExecutor networkExecutor,
                     LoaderExecutor diskExecutor, LoaderCache memoryCache, LoaderCache diskCache, DataFetcherPool pool) {
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
        this.networkExecutor = networkExecutor;
        this.diskExecutor = diskExecutor;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.pool = pool;
    }
}
