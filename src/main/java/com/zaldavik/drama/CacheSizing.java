/*
 * Builds a fixed set of memory-cache settings for a context, using a smaller cache ratio when the
 * system reports a low-RAM device and enabling both the bitmap pool and the memory cache.
 */
package com.zaldavik.drama;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

public final class CacheSizing {
    public final Context context;
    public final double cacheRatio;
    public final boolean bitmapPoolEnabled;
    public final boolean memoryCacheEnabled;

    public CacheSizing(Context context) {
        this.context = context;
        java.util.Set<Bitmap.Config> configs = BitmapConfigs.validConfigs;
        double ratio = 0.2;
        // The default ratio of 0.2 stays in place if the service lookup throws or returns null;
        // only a manager that reports low RAM lowers it to 0.15.
        try {
            ActivityManager am = context.getSystemService(ActivityManager.class);
            if (am != null && am.isLowRamDevice()) ratio = 0.15;
        } catch (Exception ignored) {}
        this.cacheRatio = ratio;
        this.bitmapPoolEnabled = true;
        this.memoryCacheEnabled = true;
    }
}
