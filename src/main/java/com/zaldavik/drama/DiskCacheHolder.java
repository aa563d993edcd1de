/*
 * Holds a source object and a volatile value that is used differently depending on the
 * constructor: as a memoized supplier through getValue, as a view paired with a Deferred, as a
 * Boolean flag through get, or as a disk cache built on the first getDiskCache call. Both lazy
 * paths use double-checked locking on this, so concurrent first callers create at most one value.
 * Because value is volatile, the unsynchronized first check sees a fully published result.
 */
package com.zaldavik.drama;

import android.view.View;

import java.io.File;

import kotlinx.coroutines.Deferred;

public final class DiskCacheHolder implements RegistrySupplier, DiskCacheProvider {
    public final Object source;
    public volatile Object value;

    public DiskCacheHolder(Object obj) {
        this.source = obj;
    }

    // Fetches the value from the wrapped supplier once, using double-checked locking.
    @Override
    public Object getValue() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object result = ((RegistrySupplier) this.source).getValue();
                    ListUnwrapper.requireNonNullWithMessage(result, "Argument must not be null");
                    this.value = result;
                }
            }
        }
        return this.value;
    }

    public DiskCacheHolder(JobCallback action) {
        StringDecoder.xorDecode(new byte[]{}, Utf8Constants.keyBytes);
        this.source = action;
    }

    public DiskCacheHolder(View view, Deferred deferred) {
        this.source = view;
        this.value = deferred;
    }

    /** The held value as a flag (the memoized flag of ProcessTraceHelper.defaultPool): false until it is set. */
    public boolean get() {
        return Boolean.TRUE.equals(this.value);
    }

    public CacheStore getDiskCache() {
        if (((CacheStore) this.value) == null) {
            synchronized (this) {
                if (((CacheStore) this.value) == null) {
                    // This path requires source to be a DiskCacheFactory whose delegate is a
                    // CacheDirectoryGetter; any other source throws ClassCastException here.
                    File cacheDir = ((CacheDirectoryGetter) ((DiskCacheFactory) this.source).delegate).context.getCacheDir();
                    CachedAdLoader diskCache = null;
                    File file = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
                    if (file != null && (file.isDirectory() || file.mkdirs())) {
                        diskCache = new CachedAdLoader(file);
                    }
                    this.value = diskCache;
                }
                // If there is no cache directory, or the directory cannot be created, value is
                // still null at this point and is replaced by InterstitialAdLoader3(7), so this
                // method does not return null.
                if (((CacheStore) this.value) == null) {
                    this.value = new InterstitialAdLoader3(7);
                }
            }
        }
        return (CacheStore) this.value;
    }
}
