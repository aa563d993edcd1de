/*
 * Turns the source object into a fetch result, with the branch picked by the type given at
 * construction. 0 wraps a Bitmap in a BitmapDrawable. 1 copies a ByteBuffer into a SinkBuffer and
 * stores it through the app's cache directory. Any other type passes a Drawable through, drawing
 * vector drawables into bitmaps first. The DecodeOptions supply the Context and, for vectors, the
 * conversion settings.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class DrawableLoader implements Fetcher {

    /**
     * Picks the branch in fetch and fixes the cast applied to source: 0 for Bitmap, 1 for
     * ByteBuffer, anything else for Drawable. A mismatch throws ClassCastException.
     */
    public final int type;

    public final Object source;

    public final DecodeOptions options;

    public DrawableLoader(Object obj, DecodeOptions imageOptions, int i) {
        this.type = i;
        this.source = obj;
        this.options = imageOptions;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        Object drawableParams;
        switch (this.type) {
            case 0:
                BitmapDrawable bitmapDrawable = new BitmapDrawable(this.options.getContext().getResources(), (Bitmap) this.source);
                // false matches the flag in the default branch, which is true only when a vector
                // drawable was converted.
                return new DrawableParams(bitmapDrawable, false, 2);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                SinkBuffer dataBuffer;
                // The finally block rewinds the caller's buffer to position 0 even if the copy
                // throws. It goes to 0, not to the position the buffer had before.
                try {
                    dataBuffer = new SinkBuffer();
                    dataBuffer.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                DecodeOptions cacheOptions = this.options;
                Bitmap.Config[] configArr = CoilUtils.validConfigs;
                File cacheDir = cacheOptions.getContext().getCacheDir();
                // Creates the cache directory if needed before the file store is built on it.
                cacheDir.mkdirs();
                drawableParams = new CacheKey5(new FileCacheStore(dataBuffer, cacheDir, null), null, 2);
                return drawableParams;
            default:
                Drawable drawable = (Drawable) this.source;
                Bitmap.Config[] configArr2 = CoilUtils.validConfigs;
                // Both platform and AndroidX vector drawables are drawn into a bitmap with the
                // option settings; all other drawables are returned unchanged.
                boolean z = (drawable instanceof VectorDrawable) || (drawable instanceof VectorDrawableCompat);
                if (z) {
                    DecodeOptions imageOptions = this.options;
                    Bitmap bitmapDrawableToBitmap = AbstractHolderBase.drawableToBitmap(drawable, imageOptions.getConfig(), imageOptions.getSize(), imageOptions.getQuality(), imageOptions.getPrimaryFlag());
                    DecodeOptions targetOptions = this.options;
                    drawable = new BitmapDrawable(targetOptions.getContext().getResources(), bitmapDrawableToBitmap);
                }
                // z tells the caller whether the drawable was converted from a vector.
                drawableParams = new DrawableParams(drawable, z, 2);
                return drawableParams;
        }
    }
}
