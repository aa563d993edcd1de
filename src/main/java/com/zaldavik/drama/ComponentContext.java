/*
 * Wraps the application context and carries the shared components passed in at construction:
 * buffer pool, engine, memory cache, registries, transition map, target factory and options. The
 * component registry is built lazily by a DiskCacheHolder around the supplier and is read through
 * getComponent.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class ComponentContext extends ContextWrapper {
    public RequestDefaults requestDefaults;
    public final DiskCacheHolder lazyRegistry;

    public final ComponentRegistry getComponent() {
        // Each call goes through the holder's getValue; the cast assumes the supplier yields a
        // ComponentRegistry.
        return (ComponentRegistry) this.lazyRegistry.getValue();
    }

    public ComponentContext(Context context, BufferPool arrayPool, RegistrySupplier registry,
                            Mapper engine, DramaHelper memoryCache, ArrayMap transitionMap,
                            List registries, TargetFactory targetFactory, ContextOptions logLevelHolder) {
        // Stores the application context, so an Activity passed in is not retained by this
        // wrapper.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.registries = registries;
        this.transitionMap = transitionMap;
        this.targetFactory = targetFactory;
        this.logLevelHolder = logLevelHolder;
        // logLevel is fixed at 4 whatever logLevelHolder contains.
        this.logLevel = 4;
        this.lazyRegistry = new DiskCacheHolder(registry);
    }

    public final ArrayMap transitionMap;
    public static final RegistryHolder defaultRegistry;
    public final BufferPool arrayPool;
    public final Mapper engine;
    public final DramaHelper memoryCache;
    public final int logLevel;
    public final ContextOptions logLevelHolder;
    public final TargetFactory targetFactory;
    public final List registries;

    static {
        // defaultRegistry is static, shared by every instance, and holds InstanceHolder.INSTANCE.
        RegistryHolder temp = new RegistryHolder();
        temp.value = InstanceHolder.INSTANCE;
        defaultRegistry = temp;
    }
}
