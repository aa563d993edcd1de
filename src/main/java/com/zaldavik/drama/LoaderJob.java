package com.zaldavik.drama;

/** A job of the image loader: the loader whose executors it runs on and whose caches it reports to, and the pool it returns to. */
public final class LoaderJob {
    public final ImageLoaderConfig config;
    public final DataFetcherPool pool;

    public LoaderJob(ImageLoaderConfig config, DataFetcherPool pool) {
        this.config = config;
        this.pool = pool;
    }
}
