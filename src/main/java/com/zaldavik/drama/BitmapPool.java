/*
 * Contract for a pool of reusable Bitmaps, acquired by size and config, returned with put, and
 * shrunk with trimToSize or clearPool.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap acquire(int width, int height, Bitmap.Config config);

    Bitmap acquireDirty(int width, int height, Bitmap.Config config);

    void clearPool();

    void put(Bitmap bitmap);

    void trimToSize(int size);
}
