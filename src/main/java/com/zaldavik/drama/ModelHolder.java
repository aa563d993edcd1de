package com.zaldavik.drama;

/**
 * Wraps a VideoData2 as a BaseTemplate3 in a final field.
 */
public final class ModelHolder extends BaseTemplate3 {
    public final VideoData2 delegate;
    public ModelHolder(VideoData2 data) {
        this.delegate = data;
    }
}
