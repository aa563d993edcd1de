package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;

/**
 * The image loader's registry as {@link CacheLoadGenerator} reads it: the cache of resource classes per class triple
 * ({@link CacheRepository} kind 7), the model classes, decoders and transcoders registered by class, and the loaders.
 */
public final class LoadRegistry {
    public final CacheRepository repository = new CacheRepository(7);
    public final ModelRegistry modelRegistry = new ModelRegistry();
    public final ClassPairRegistry decoderRegistry = new ClassPairRegistry();
    public final ClassPairRegistry transcoderRegistry = new ClassPairRegistry();
    public final ArrayList loaders = new ArrayList();

    /** The registered loaders that can load [model]. */
    public List getModelLoaders(Object model) {
        ArrayList result = new ArrayList();
        for (Object loader : this.loaders) {
            if (((Loader3) loader).canHandle(model)) {
                result.add(loader);
            }
        }
        return result;
    }
}
