package com.zaldavik.drama;

import java.util.List;

/** The loaders ({@link Loader3}) that can load a model, as {@link SourceFetcher} asks for a cached file's. */
public interface ModelLoaderRegistry {
    List getLoaders(Object model);
}
