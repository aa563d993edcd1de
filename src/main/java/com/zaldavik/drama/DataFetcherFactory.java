package com.zaldavik.drama;

/** Makes the pooled jobs of an image loader, each over the loader's executors and caches. */
public final class DataFetcherFactory implements Supplier2 {
    public final ImageLoaderConfig config;

    public DataFetcherFactory(ImageLoaderConfig config) {
        this.config = config;
    }

    @Override
    public final Object get() {
        return new LoaderJob(config, config.imageCache);
    }
}
