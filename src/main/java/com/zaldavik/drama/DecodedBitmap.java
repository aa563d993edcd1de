package com.zaldavik.drama;

import android.graphics.Bitmap;

/** A decoded bitmap and the pool it goes back to when released. */
public final class DecodedBitmap implements DecodedResource, ValueSource {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public DecodedBitmap(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** The resource of {@code bitmap}, or null when there is no bitmap. */
    public static DecodedBitmap obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new DecodedBitmap(bitmap, pool);
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public Class getElementType() {
        return Bitmap.class;
    }

    @Override
    public void reset() {
        pool.put(bitmap);
    }
}
