/*
 * Settings4 subclass that passes its int to the parent and ignores each delivered bitmap.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;

public final class BitmapTarget extends Settings4 {
    public BitmapTarget(int i) {
        super(i);
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
    }
}
