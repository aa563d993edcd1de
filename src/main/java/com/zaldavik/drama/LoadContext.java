package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Supplier;

/**
 * What one lookup of a transformed resource in the disk cache works with ({@link CacheLoadGenerator}): the source keys,
 * the registries, the model and the classes it is decoded to, the target size, the options and priority it loads with,
 * the signature its cache keys take, the disk cache, the fetchers kept by data class and the transformations kept by
 * resource class.
 */
public final class LoadContext {
    public RegistryProvider registryProvider;
    public Object model;
    public Class resourceClass;
    public Class transcodeClass;
    public int width;
    public int height;
    public EncodeOptions options;
    public LoadPriority priority;
    public CharsetConstants diskStrategy;
    public Supplier<DiskFileCache> diskCacheProvider;
    public final ArrayList keys = new ArrayList();
    public final HashMap fetchers = new HashMap();
    public final HashMap transformations = new HashMap();

    /** The source keys whose transformed resources may be cached. */
    public ArrayList getKeys() {
        return this.keys;
    }

    /** The fetcher kept for this data class, or null when the load has none for it. */
    public Object findDataFetcher(Class dataClass) {
        return this.fetchers.get(dataClass);
    }

    /** The transformation a resource of this class gets, or null when it gets none. */
    public Transformer2 getTransformer(Class resourceClass) {
        return (Transformer2) this.transformations.get(resourceClass);
    }
}
