package com.zaldavik.drama;

/** The image loader's context as {@link LoadContext} holds it: its registry and the array pool its cache keys use. */
public final class RegistryProvider {
    public final LoadRegistry registry;
    public final Object pool;

    public RegistryProvider(LoadRegistry registry, Object pool) {
        this.registry = registry;
        this.pool = pool;
    }

    public LoadRegistry get() {
        return this.registry;
    }
}
