/*
 * Glide bitmap transformation that scales an image to fit inside the requested width and height
 * while keeping its aspect ratio.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(com.bumptech.glide.load.Key.CHARSET);

    /**
     * All instances behave the same, so equality depends on class alone and hashCode is a
     * constant, keeping equal objects with equal hashes as Glide's caches require.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FitCenterTransformation;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    /**
     * Feeds the fixed ID bytes into the disk cache key, so output cached for this transformation
     * is found again on later loads.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
    }
}
