package com.zaldavik.drama;

import android.os.SystemClock;

/** Notes when a screen was last drawn (ActionRunnable6 kind 16, on the first draw). */
public final class DrawHooks {
    public static volatile long lastDrawUptimeMillis;

    public static void notifyDraw() {
        lastDrawUptimeMillis = SystemClock.uptimeMillis();
    }
}
