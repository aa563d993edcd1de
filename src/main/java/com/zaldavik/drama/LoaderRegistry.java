/*
 * Keeps an ordered list of loader entries, each pairing a model class and a data class with a
 * factory, and builds loaders for a requested model (and data) class. A factory may call back into
 * this registry while it builds, so activeEntries marks the entries currently being built, and
 * lookups skip them. Every public method is synchronized on the registry, which guards both
 * collections. If any build throws, activeEntries is cleared and the error is rethrown.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.HashSet;

public final class LoaderRegistry {
    public static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory();
    /**
     * Returned by getModelLoader when nothing matched only because every candidate was busy
     * building.
     */
    public static final StubLoader EMPTY_LOADER = new StubLoader(2);
    public final MultiLoaderFactory factory;
    public final ArrayList entries = new ArrayList();
    /**
     * Entries whose factory is running right now; an entry is added before its build call and
     * removed after it.
     */
    public final HashSet activeEntries = new HashSet();
    public final DataFetcherPool requestPool;

    public LoaderRegistry(DataFetcherPool requestPool) {
        this.requestPool = requestPool;
        this.factory = DEFAULT_FACTORY;
    }

    /**
     * Builds one loader from each entry whose model class is the requested class or a supertype of
     * it, in registration order. Matching on data class is not done here.
     */
    public final synchronized ArrayList buildLoadersFor(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            ArrayList entries = this.entries;
            int size = entries.size();
            int index = 0;
            while (index < size) {
                LoaderEntry entry = (LoaderEntry) entries.get(index);
                index++;
                // Entries already being built are skipped to avoid recursion
                if (this.activeEntries.contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                    continue;
                }
                this.activeEntries.add(entry);
                loaders.add(entry.factory.build(this));
                this.activeEntries.remove(entry);
            }
            return loaders;
        } catch (Throwable e) {
            // Clearing the whole set on failure keeps entries from staying marked, which would
            // otherwise make them be skipped on every later lookup.
            this.activeEntries.clear();
            throw e;
        }
    }

    public final synchronized ArrayList getFactoriesFor(Class modelClass) {
        ArrayList dataClasses = new ArrayList();
        ArrayList entries = this.entries;
        int size = entries.size();
        int index = 0;
        while (index < size) {
            LoaderEntry entry = (LoaderEntry) entries.get(index);
            index++;
            // Gathers the distinct data classes of matching entries in first-seen order, without
            // building any loader.
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }
        return dataClasses;
    }

    /**
     * Matches on both classes. Two or more loaders are combined into a MultiModelLoader that
     * shares requestPool, and a single loader is returned as is.
     */
    public final synchronized Loader3 getModelLoader(Class modelClass, Class dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            ArrayList entries = this.entries;
            int size = entries.size();
            // Records whether an active entry was skipped, so a lookup made during a build can get
            // an empty result rather than an exception.
            boolean skippedActive = false;
            int index = 0;
            while (index < size) {
                LoaderEntry entry = (LoaderEntry) entries.get(index);
                index++;
                if (this.activeEntries.contains(entry)) {
                    skippedActive = true;
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    this.activeEntries.add(entry);
                    loaders.add(entry.factory.build(this));
                    this.activeEntries.remove(entry);
                }
            }

            if (loaders.size() > 1) {
                return new MultiModelLoader(loaders, this.requestPool);
            }
            if (loaders.size() == 1) {
                return (Loader3) loaders.get(0);
            }
            // Example: entry A's factory calls back here for the same classes; A is active and
            // skipped, nothing else matches, so EMPTY_LOADER is returned. With no skip and no
            // match, NoLoaderFoundException is thrown.
            if (!skippedActive) {
                throw new NoLoaderFoundException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
            return EMPTY_LOADER;
        } catch (Throwable e) {
            this.activeEntries.clear();
            throw e;
        }
    }
}
