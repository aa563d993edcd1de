package com.zaldavik.drama;

import java.io.File;

/*
 * The roles of DiskCacheHolder that nothing in the app reaches, moved here unchanged out of the build: the
 * memoizing supplier of Glide's GlideSuppliers (getValue, over a supplier interface the tree names ValueSupplier,
 * a name its Function0 kind class holds) as the unreferenced ComponentContext uses it, and Glide's DecodeJob
 * disk-cache provider (getDiskCache; DiskCacheProvider is declared nowhere). The holder keeps its source and
 * value, which LazyReadOnlyProperty and ViewAttachListener2 read.
 */
abstract class DiskCacheHolderInternals implements ValueSupplier, DiskCacheProvider {
    public Object source;
    public volatile Object value;

    // Fetches the value from the wrapped supplier once, using double-checked locking.
    @Override
    public Object getValue() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object result = ((ValueSupplier) this.source).getValue();
                    ListUnwrapper.requireNonNullWithMessage(result, "Argument must not be null");
                    this.value = result;
                }
            }
        }
        return this.value;
    }

    public CacheStore getDiskCache() {
        if (((CacheStore) this.value) == null) {
            synchronized (this) {
                if (((CacheStore) this.value) == null) {
                    File cacheDir = ((CacheDirectoryGetter) ((DiskCacheFactory) this.source).delegate).context.getCacheDir();
                    CachedAdLoader diskCache = null;
                    File file = cacheDir == null ? null : new File(cacheDir, "image_manager_disk_cache");
                    if (file != null && (file.isDirectory() || file.mkdirs())) {
                        diskCache = new CachedAdLoader(file);
                    }
                    this.value = diskCache;
                }
                if (((CacheStore) this.value) == null) {
                    this.value = new InterstitialAdLoader3(7);
                }
            }
        }
        return (CacheStore) this.value;
    }
}
