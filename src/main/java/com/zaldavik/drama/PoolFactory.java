/*
 * Creates DataFetcherPool instances, each over a new synchronized pool of the given size, all
 * sharing one static SdkHelper.
 */
package com.zaldavik.drama;

import androidx.core.util.Pools;

public abstract class PoolFactory {
    public static final SdkHelper defaultFactory = new SdkHelper();

    public static DataFetcherPool create(int size, Supplier2 supplier) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(size);
        return new DataFetcherPool(pool, supplier, defaultFactory);
    }
}
