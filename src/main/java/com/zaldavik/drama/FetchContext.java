package com.zaldavik.drama;

import java.util.HashMap;
import java.util.function.Supplier;

/**
 * What one image load works with ({@link SourceFetcher}): the target size, the options and priority it loads with,
 * the request's signature, the disk cache, the loader registry, and the fetchers kept by the data class they give.
 */
public final class FetchContext {
    public int width;
    public int height;
    public EncodeOptions priority;
    public LoadPriority executor;
    public CharsetConstants signature;
    public Supplier<DiskFileCache> diskCache;
    public Supplier<ModelLoaderRegistry> registry;
    public final HashMap loaders = new HashMap();

    /** The fetcher kept for this data class, or null when the load has none for it. */
    public Object findLoader(Class dataClass) {
        return this.loaders.get(dataClass);
    }
}
