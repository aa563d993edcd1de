/*
 * One loader class handles three model kinds, chosen by kind: raw byte arrays, strings that are
 * data:image URIs, and files. canHandle filters models, and load wraps each accepted model in a
 * cache key plus a fetcher built with payload, whose type must match the kind.
 */
package com.zaldavik.drama;

import java.io.File;

public final class MultiTypeModelLoader implements Loader3 {
    /**
     * 0 means byte[] models with a ByteArrayConverter payload. 1 means string models with a Mapper
     * payload. Any other value means File models with a FileResolver payload.
     */
    public final int kind;
    public final Object payload;

    public MultiTypeModelLoader(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean canHandle(Object model) {
        // Kind 0 and the default accept every model but cast it first, so a model of the wrong
        // type throws ClassCastException instead of returning false. Kind 1 checks for the
        // "data:image" prefix, so "data:text/plain,abc" is refused.
        return switch (kind) {
            case 0 -> {
                byte[] model2 = (byte[]) model;
                yield true;
            }
            case 1 -> {
                String model3 = model.toString();
                yield model3.startsWith("data:image");
            }
            default -> {
                File model4 = (File) model;
                yield true;
            }
        };
    }

    @Override
    public final LoadRequest load(Object model, int width, int height, EncodeOptions options) {
        return switch (kind) {
            case 0 -> {
                byte[] model2 = (byte[]) model;
                yield new LoadRequest(new ObjectCacheKey(model2), new FileDataFetcher(1, model2, (ByteArrayConverter) payload));
            }
            case 1 -> {
                // The cache key holds the original model, while the fetcher gets its string form.
                // No kind uses width, height or options.
                yield new LoadRequest(new ObjectCacheKey(model), new StreamDataFetcher(model.toString(), (Mapper) payload, 0));
            }
            default -> {
                File model4 = (File) model;
                yield new LoadRequest(new ObjectCacheKey(model4), new StreamDataFetcher(model4, (FileResolver) payload, 1));
            }
        };
    }
}
