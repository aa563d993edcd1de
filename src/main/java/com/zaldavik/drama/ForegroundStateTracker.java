package com.zaldavik.drama;

import android.os.SystemClock;

public final class ForegroundStateTracker implements ForegroundListener {
    @Override
    public final void onStateChanged(TrackingEvent event) {
        boolean foreground = ActivityLifecycleTracker2.isShowing;

        EventType kind = event.kind;
        AdType source = event.source;
        boolean adRelevant = source == AdType.BANNER || source == AdType.NATIVE || source == AdType.SPLASH;
        if (adRelevant) {
            // Only these event kinds change the state; all others leave it as it is.
            int ordinal = kind.ordinal();
            if (ordinal == 3) {
                foreground = true;
            } else if (ordinal == 11 || ordinal == 8 || ordinal == 9) {
                foreground = false;
            }
        }

        if (foreground != ActivityLifecycleTracker2.isShowing) {
            ActivityLifecycleTracker2.isShowing = foreground;
            if (!foreground) {
                ActivityLifecycleTracker2.lastShownTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
