package com.zaldavik.drama;

/** One registration of a {@link LoaderRegistry}: the factory that builds loaders of {@code modelClass} into {@code dataClass}. */
public final class LoaderEntry {
    public final Class modelClass;
    public final Class dataClass;
    public final Converter2 factory;

    public LoaderEntry(Class modelClass, Class dataClass, Converter2 factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
