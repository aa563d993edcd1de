package com.zaldavik.drama;

/** One pooled load job of the image loader's engine (SourceProvider makes it): it keeps its cache holder and its pool. */
public final class SourceData {
    public final DiskCacheHolder repository;
    public final DataFetcherPool pool;

    public SourceData(DiskCacheHolder repository, DataFetcherPool pool) {
        this.repository = repository;
        this.pool = pool;
    }
}
