/*
 * Callback contract for receiving a loaded bitmap together with its pool, plus a separate
 * data-change notification.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap, BitmapPool bitmapPool);

    void onDataChanged();
}
