/*
 * Holds four loader executors and two loader caches supplied by the caller, plus a pool of data
 * fetchers that is created when the object is built.
 */
package com.zaldavik.drama;

public final class ImageLoaderConfig {
    // 对象池（容量：150）
    public final DataFetcherPool imageCache = PoolFactory.create(150, new DataFetcherFactory(this));

    public final LoaderExecutor ioExecutor, uiExecutor, networkExecutor, diskExecutor;

    public final LoaderCache memoryCache, diskCache;

    public ImageLoaderConfig(LoaderExecutor ioExecutor, LoaderExecutor uiExecutor,
                             LoaderExecutor networkExecutor, LoaderExecutor diskExecutor,
                             LoaderCache memoryCache,
                             LoaderCache diskCache) {
        // The pool field initializer has already run by this point, so DataFetcherFactory was
        // handed this while the executor and cache fields were still null.
        this.ioExecutor = ioExecutor;
        this.uiExecutor = uiExecutor;
        this.networkExecutor = networkExecutor;
        this.diskExecutor = diskExecutor;
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
    }
}
