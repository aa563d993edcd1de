package com.zaldavik.drama;

/**
 * The loader {@link LoaderRegistry} answers while the loaders that fit a model are still being built (kind 2,
 * {@link LoaderRegistry#EMPTY_LOADER}): it takes no model and loads nothing.
 */
public final class StubLoader implements Loader3 {
    public final int kind;

    public StubLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        return false;
    }

    @Override
    public LoadRequest load(Object model, int width, int height, EncodeOptions encodeOptions) {
        return null;
    }
}
