/*
 * Contract for loaders: canHandle tests a model, and load builds a LoadRequest for it at a given
 * width and height with encode options.
 */
package com.zaldavik.drama;

public interface Loader3 {
    boolean canHandle(Object model);

    LoadRequest load(Object model, int width, int height, EncodeOptions encodeOptions);
}
