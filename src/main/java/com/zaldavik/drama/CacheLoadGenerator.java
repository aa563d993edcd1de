/*
 * Looks for an already cached file for the current load and, on finding one, starts fetching data
 * from it. isDone walks every pair of source key and resource class, builds a LoadKey for each
 * pair and asks the disk cache for a file. On a hit it tries that file's model loaders in order
 * until one yields load data with a matching fetcher, then starts that fetch with itself as the
 * callback. registryIndex, resourceClassIndex, sourceIndex and modelLoaders persist between calls,
 * so each call resumes where the last one stopped. onDataReady and onLoadFailed pass the outcome
 * on to the FetchCallback.
 */
package com.zaldavik.drama;

import androidx.collection.ArrayMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.zaldavik.drama.DataGenerators.Cancelable;
import com.zaldavik.drama.DataGenerators.FetchCallback;

public final class CacheLoadGenerator implements Cancelable, LoadCallback2 {
    public File cacheFile;
    public LoadKey cacheKey;
    public final FetchCallback callback;
    public final LoadContext helper;
    public volatile LoadRequest loadData;
    public List modelLoaders;
    public int registryIndex;
    /**
     * Starts at -1 so that the first pre-increment in isDone selects resource class 0.
     */
    public int resourceClassIndex = -1;
    public int sourceIndex;
    public CharsetConstants sourceKey;

    public CacheLoadGenerator(LoadContext controller, FetchCallback cb) {
        this.helper = controller;
        this.callback = cb;
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once, so the null check and the cancel act on the same request.
        LoadRequest loadRequest = this.loadData;
        if (loadRequest != null) {
            loadRequest.options.cancel();
        }
    }

    @Override
    public final boolean isDone() {
        ArrayList keys = this.helper.getKeys();
        // With no source keys there is nothing to look up, so the method returns false without
        // touching the registry.
        if (!keys.isEmpty()) {
            LoadContext loadController = this.helper;
            LoadRegistry registry = loadController.registryProvider.get();
            Class modelClass = loadController.model.getClass();
            Class resourceClass = loadController.resourceClass;
            Class transcodeClass = loadController.transcodeClass;
            CacheRepository repository = registry.repository;
            // Reuse the pooled lookup key when one is available
            MultiClassKey multiClassKey = (MultiClassKey) ((AtomicReference) repository.first).getAndSet(null);
            if (multiClassKey == null) {
                multiClassKey = new MultiClassKey(modelClass, resourceClass, transcodeClass);
            } else {
                multiClassKey.first = modelClass;
                multiClassKey.second = resourceClass;
                multiClassKey.third = transcodeClass;
            }
            List resourceClasses;
            synchronized ((ArrayMap) repository.second) {
                resourceClasses = (List) ((ArrayMap) repository.second).get(multiClassKey);
            }
            ((AtomicReference) repository.first).set(multiClassKey);
            if (resourceClasses == null) {
                // Collect every decodable resource class that can also be transcoded
                ArrayList matches = new ArrayList<>();
                resourceClasses = matches;
                LoaderRegistry modelRegistry = registry.modelRegistry;
                ArrayList handledModels;
                synchronized (modelRegistry) {
                    handledModels = modelRegistry.getFactoriesFor(modelClass);
                }
                int size = handledModels.size();
                int i = 0;
                while (i < size) {
                    Class handledModel = (Class) handledModels.get(i);
                    i++;
                    ArrayList decoders = registry.decoderRegistry.findByTypes(handledModel, resourceClass);
                    int decoderCount = decoders.size();
                    int j = 0;
                    while (j < decoderCount) {
                        Class candidate = (Class) decoders.get(j);
                        j++;
                        // A decoded class is kept only if some transcoder reaches the transcode
                        // class. It is kept once, even when several model classes lead to it.
                        if (!registry.transcoderRegistry.findSubtypes(candidate, transcodeClass).isEmpty() && !matches.contains(candidate)) {
                            matches.add(candidate);
                        }
                    }
                }
                CacheRepository store = registry.repository;
                List cached = Collections.unmodifiableList(resourceClasses);
                synchronized ((ArrayMap) store.second) {
                    ((ArrayMap) store.second).put(new MultiClassKey(modelClass, resourceClass, transcodeClass), cached);
                }
            }
            if (!resourceClasses.isEmpty()) {
                while (true) {
                    List loaders = this.modelLoaders;
                    // Loaders left over from an earlier cache hit are tried before moving on to
                    // the next key and resource class.
                    if (loaders != null && this.sourceIndex < loaders.size()) {
                        this.loadData = null;
                        boolean started = false;
                        while (!started && this.sourceIndex < this.modelLoaders.size()) {
                            // The post-increment moves past the loader being tried, so a later
                            // call never tries it again.
                            Loader3 modelLoader = (Loader3) this.modelLoaders.get(this.sourceIndex++);
                            File file = this.cacheFile;
                            LoadContext context = this.helper;
                            this.loadData = modelLoader.load(file, context.width, context.height, context.options);
                            // Load data whose data class has no fetcher is skipped, and the next
                            // loader is tried.
                            if (this.loadData != null && this.helper.findDataFetcher(this.loadData.options.getDataClass()) != null) {
                                this.loadData.options.loadData(this.helper.priority, this);
                                started = true;
                            }
                        }
                        // Returns false when every remaining loader fails, even if more keys or
                        // resource classes remain. sourceIndex then equals the list size, so the
                        // next call moves on to those pairs.
                        return started;
                    }
                    // Steps through the pairs with the resource class as the inner index. With 2
                    // keys and 3 classes the order is (0,0), (0,1), (0,2), (1,0), (1,1), (1,2),
                    // and the step after that returns false.
                    if (++this.resourceClassIndex >= resourceClasses.size()) {
                        if (++this.registryIndex >= keys.size()) {
                            return false;
                        }
                        this.resourceClassIndex = 0;
                    }
                    CharsetConstants key = (CharsetConstants) keys.get(this.registryIndex);
                    Class resourceClass2 = (Class) resourceClasses.get(this.resourceClassIndex);
                    Transformer2 compat = this.helper.getTransformer(resourceClass2);
                    LoadContext scope = this.helper;
                    this.cacheKey = new LoadKey(scope.registryProvider.pool, key, scope.diskStrategy, scope.width, scope.height, compat, resourceClass2, scope.options);
                    File cache = scope.diskCacheProvider.get().get(this.cacheKey);
                    this.cacheFile = cache;
                    // On a miss the loop goes straight to the next pair. On a hit the key is
                    // recorded and the loaders for the file replace any earlier list.
                    if (cache != null) {
                        this.sourceKey = key;
                        this.modelLoaders = this.helper.registryProvider.get().getModelLoaders(cache);
                        this.sourceIndex = 0;
                    }
                }
            }
            // Finding no resource class is only an error when the target is not File itself.
            if (!File.class.equals(this.helper.transcodeClass)) {
                throw new IllegalStateException("Failed to find any load path from "
                        + String.valueOf(this.helper.model.getClass()) + " to " + this.helper.transcodeClass);
            }
        }
        return false;
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        // Uses loadData, so that field must still hold the request that reported the failure.
        // Failures report the cache key.
        this.callback.onFailed(this.cacheKey, exception, this.loadData.options, 4);
    }

    @Override
    public final void onDataReady(Object obj) {
        // Success reports the source key together with the cache key.
        this.callback.onLoaded(this.sourceKey, obj, this.loadData.options, 4, this.cacheKey);
    }
}
