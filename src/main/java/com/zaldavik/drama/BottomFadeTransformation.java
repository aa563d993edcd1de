/*
 * Copies a Glide source bitmap into a pooled bitmap and paints one color over its lower part as a
 * vertical gradient. Glide's memory and disk caches identify the result by three inputs: a fixed
 * key string, the fade fraction 0.472 and the color. equals, hashCode and updateDiskCacheKey must
 * therefore stay in step, and any two instances with the same color are interchangeable. The key
 * bytes are computed once, in the static block, before any instance exists.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class BottomFadeTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    /**
     * Written first into every disk-cache digest; encoded once with Glide's Key.CHARSET so the
     * digest matches across runs.
     */
    public static final byte[] keyBytes;
    public static final String keyString;
    /**
     * ARGB color of the fade; it is the only per-instance part of the cache identity.
     */
    public final int color;

    static {
        byte[] bArr = {};
        byte[] bArr2 = ByteKeys.key;
        keyString = StringDecoder.xorDecode(bArr, bArr2);
        String idString = StringDecoder.xorDecode(new byte[0], bArr2);
        StringDecoder.xorDecode(new byte[0], bArr2);
        byte[] bytes = idString.getBytes(com.bumptech.glide.load.Key.CHARSET);
        StringDecoder.xorDecode(new byte[0], bArr2);
        keyBytes = bytes;
    }

    public BottomFadeTransformation(int i) {
        this.color = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomFadeTransformation)) {
            return false;
        }
        BottomFadeTransformation bottomFadeTransformation = (BottomFadeTransformation) obj;
        bottomFadeTransformation.getClass();
        // Only the color is compared because the fade fraction is a constant shared by all
        // instances.
        return bottomFadeTransformation.color == this.color;
    }

    @Override
    public final int hashCode() {
        // Combines the same three inputs the disk key uses, so objects that are equal also hash
        // alike.
        return HashCodeUtils.combine(HashCodeUtils.combine(keyString.hashCode(), Float.hashCode(0.472f)), this.color);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        byte[] bArr = {};
        byte[] bArr2 = ByteKeys.key;
        StringDecoder.xorDecode(bArr, bArr2);
        messageDigest.update(keyBytes);
        // Each value is written as 4 big-endian bytes, so changing the fraction or the color
        // changes the digest and invalidates old disk entries.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(0.472f).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.color).array());
    }

    // Draws the bitmap and fades the given color upward over the lower 47.2% of its height.
    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapCache, Bitmap bitmap, int i, int i2) {
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // getConfig can return null, so ARGB_8888 is used instead; getDirty may hand back stale
        // pixels, which is why the whole source is drawn over it first.
        Bitmap dirty = bitmapCache.getDirty(width, height, config != null ? config : Bitmap.Config.ARGB_8888);
        StringDecoder.xorDecode(new byte[0], ByteKeys.key);
        Canvas canvas = new Canvas(dirty);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        float f = height;
        // With null positions the four colors sit at 0, 1/3, 2/3 and 1 of the span. For height
        // 1000 the span runs from y=1000 up to y=528: full color at 1000, alpha 229 near y=843,
        // and transparent from about y=685 upward.
        LinearGradient linearGradient = new LinearGradient(0.0f, f, 0.0f, f - (0.472f * f), new int[]{this.color, Color.argb(229, Color.red(this.color), Color.green(this.color), Color.blue(this.color)), 0, 0}, (float[]) null, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(linearGradient);
        // The rectangle covers the whole bitmap, but CLAMP keeps everything above the gradient's
        // end transparent, so only the lower part is tinted.
        canvas.drawRect(0.0f, 0.0f, width, f, paint);
        return dirty;
    }
}
