package com.zaldavik.drama;

/**
 * The factory of combined loaders a {@link LoaderRegistry} is made with ({@link LoaderRegistry#DEFAULT_FACTORY}); the
 * registry builds its {@link MultiModelLoader} itself, so nothing is asked of it.
 */
public final class MultiLoaderFactory {
}
