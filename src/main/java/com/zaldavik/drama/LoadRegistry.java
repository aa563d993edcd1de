package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;

/**
 * The image loader's registry as {@link CacheLoadGenerator} reads it: the cache of resource classes per class triple
 * ({@link CacheRepository} kind 7), the model loaders ({@link LoaderRegistry}), the decoders ({@link StateHolder}
 * kind 9) and the transcoders ({@link ComponentRegistry}) registered by class.
 */
public final class LoadRegistry {
    public final CacheRepository repository = new CacheRepository(7);
    public final LoaderRegistry modelRegistry;
    public final StateHolder decoderRegistry = new StateHolder(9);
    public final ComponentRegistry transcoderRegistry = new ComponentRegistry();

    public LoadRegistry(LoaderRegistry modelRegistry) {
        this.modelRegistry = modelRegistry;
    }

    /** The registered loaders that can load [model]. */
    public List getModelLoaders(Object model) {
        ArrayList result = new ArrayList();
        for (Object loader : this.modelRegistry.buildLoadersFor(model.getClass())) {
            if (((Loader3) loader).canHandle(model)) {
                result.add(loader);
            }
        }
        return result;
    }
}
