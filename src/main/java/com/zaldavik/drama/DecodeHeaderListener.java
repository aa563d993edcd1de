package com.zaldavik.drama;

import android.graphics.ImageDecoder;

/** Sizes an ImageDecoder decode to the requested width and height, once the image's header is read. */
public final class DecodeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final EncodeOptions options;

    public DecodeHeaderListener(int width, int height, EncodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
