package com.zaldavik.drama;

/**
 * The image loader's variant loader that InterstitialAdLoader3's mode 6 builds: nothing tells which models it takes,
 * so it takes none and loads nothing.
 */
public final class VariantLoader implements Loader3 {
    public final int kind;

    public VariantLoader(int kind) {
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
