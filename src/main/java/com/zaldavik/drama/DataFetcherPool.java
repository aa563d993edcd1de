package com.zaldavik.drama;

import androidx.core.util.Pools;

/** A pool that makes a new object when it is empty and resets each object given back. */
public final class DataFetcherPool implements Pools.Pool {
    public final Pools.Pool pool;
    public final Supplier2 factory;
    public final SdkHelper resetter;

    public DataFetcherPool(Pools.Pool pool, Supplier2 factory, SdkHelper resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object item = pool.acquire();
        return item != null ? item : factory.get();
    }

    @Override
    public final boolean release(Object item) {
        resetter.accept(item);
        return pool.release(item);
    }
}
