package com.zaldavik.drama;

/** The state a GIF drawable ({@link GifResourceWrapper}) shares: its frame loader. */
public final class GifDrawableWrapper {
    public final GifDrawableFactory frameLoader;

    public GifDrawableWrapper(GifDrawableFactory frameLoader) {
        this.frameLoader = frameLoader;
    }
}
