/*
 * Finds a cached source file for one of several keys and starts fetching it. Each call to isDone
 * advances through the keys in order, looking each up in the disk cache. For a cached file it
 * tries that file's model loaders in order until one yields a request whose data class has a
 * fetcher, then starts that fetch with this object as its callback. The key, file, loader list and
 * loader position persist between calls, so a later call resumes where the last one stopped. Data
 * and failures are passed to the FetchCallback with the current key and the data source code 3.
 */
package com.zaldavik.drama;

import com.zaldavik.drama.DataGenerators.Cancelable;
import com.zaldavik.drama.DataGenerators.FetchCallback;

import java.io.File;
import java.util.List;

public final class SourceFetcher implements Cancelable, LoadCallback2 {
    public int loaderIndex;
    public File cacheFile;
    public volatile LoadRequest loadData;
    public CharsetConstants currentKey;
    public List modelLoaders;
    /**
     * The key index starts at -1 so that the first increment selects key 0.
     */
    public int keyIndex = -1;
    public final List keys;
    public final LoadContext options;
    public final FetchCallback callback;

    public SourceFetcher(List keys, LoadContext options, FetchCallback callback) {
        this.keys = keys;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        LoadRequest request = this.loadData;
        if (request != null) {
            // This has an effect only once a request exists; before any fetch is started it does
            // nothing.
            request.options.cancel();
        }

    }

    @Override
    public final void onDataReady(Object data) {
        // This relies on loadData still being the request started by isDone.
        this.callback.onLoaded(this.currentKey, data, this.loadData.options, 3, this.currentKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        this.callback.onFailed(this.currentKey, e, this.loadData.options, 3);
    }

    @Override
    public final boolean isDone() {
        while (true) {
            List loaders = this.modelLoaders;
            boolean started = false;
            // Loaders left over from the current key's file are tried before moving on to the next
            // key.
            if (loaders != null && this.loaderIndex < loaders.size()) {
                this.loadData = null;

                while (!started && this.loaderIndex < this.modelLoaders.size()) {
                    Loader3 loader = (Loader3) this.modelLoaders.get(this.loaderIndex++);
                    File file = this.cacheFile;
                    LoadContext context = this.options;
                    this.loadData = loader.load(file, context.width, context.height, context.options);
                    // A request counts only if a fetcher exists for its data class; otherwise the
                    // next loader is tried.
                    if (this.loadData != null && this.options.findDataFetcher(this.loadData.options.getDataClass()) != null) {
                        this.loadData.options.loadData(this.options.priority, this);
                        started = true;
                    }
                }

                // The return value tells whether this call started a fetch. If the current file's
                // loaders run out without one, false is returned even with keys remaining, and the
                // next call moves on to the following key.
                return started;
            }

            // For example, with two keys the index goes 0, then 1, then 2, at which point the keys
            // are used up and false is returned.
            if (++this.keyIndex >= this.keys.size()) {
                return false;
            }

            CharsetConstants currentKey = (CharsetConstants) this.keys.get(this.keyIndex);
            LoadContext context = this.options;
            DataKey dataKey = new DataKey(currentKey, context.diskStrategy);
            File cachedData = context.diskCacheProvider.get().get(dataKey);
            this.cacheFile = cachedData;
            // On a cache miss the previous loader list stays in place with its index already at
            // its end, so the loop skips straight to the next key.
            if (cachedData != null) {
                this.currentKey = currentKey;
                this.modelLoaders = this.options.registryProvider.get().getModelLoaders(cachedData);
                this.loaderIndex = 0;
            }
        }
    }
}
