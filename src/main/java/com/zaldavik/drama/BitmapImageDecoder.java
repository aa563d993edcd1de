/*
 * A TypeConverter with two modes, chosen by constructor. The no-argument form decodes an
 * ImageDecoder.Source with the platform ImageDecoder. A DecodeHeaderListener receives the
 * requested size and options, and the result is wrapped in a PooledBitmap tied to a Settings4
 * pool. The pool-taking form wraps the current frame of a GifFrameDecoder instead. handles accepts
 * every input in both modes.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder implements TypeConverter {
    // 0 decodes ImageDecoder sources, 1 wraps frames of a GifFrameDecoder
    public final int mode;
    public final BitmapPool pool;

    public BitmapImageDecoder() {
        this.mode = 0;
        this.pool = new Settings4(5);
    }

    /**
     * decode casts this pool to Settings4, so the pool passed in must be a Settings4 or decoding
     * throws ClassCastException.
     */
    public BitmapImageDecoder(BitmapPool bitmapPool) {
        this.mode = 1;
        this.pool = bitmapPool;
    }

    @Override
    public final boolean handles(Object obj, EncodeOptions encodeOptions) {
        // Returns true for every input; only an input of the wrong type fails, with
        // ClassCastException from the cast.
        switch (mode) {
            case 0:
                {
                    ImageDecoder.Source source = (ImageDecoder.Source) obj;
                    return true;
                }
            default:
                {
                    GifFrameDecoder frameDecoder = (GifFrameDecoder) obj;
                    return true;
                }
        }
    }

    public PooledBitmap decodeBitmap(ImageDecoder.Source source, int i, int i2, EncodeOptions encodeOptions) throws IOException {
        // Requested width, height and options go to the header listener; an IOException from
        // decoding propagates to the caller.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DecodeHeaderListener(i, i2, encodeOptions));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }
        return new PooledBitmap(bitmap, (Settings4) this.pool);
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, EncodeOptions encodeOptions) throws IOException {
        switch (mode) {
            case 0:
                return decodeBitmap((ImageDecoder.Source) obj, i, i2, encodeOptions);
            default:
                // This mode ignores the requested size and options and wraps whatever frame the
                // GifFrameDecoder currently holds.
                return PooledBitmap.obtain(((GifFrameDecoder) obj).currentFrame(), (Settings4) this.pool);
        }
    }
}
