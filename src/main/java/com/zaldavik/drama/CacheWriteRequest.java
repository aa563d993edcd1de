package com.zaldavik.drama;

/** What a disk cache is asked to write (CachedAdLoader.store): the data, the encoder that writes it and its options. */
public final class CacheWriteRequest implements CachePayload {
    public final Object data;
    public final Object encoder;
    public final Object options;

    public CacheWriteRequest(Object encoder, Object data, Object options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }
}
