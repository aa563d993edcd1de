/*
 * Keeps the shared ActivityLifecycleTracker2.isShowing flag in step with ad tracking events. Only
 * banner, native and splash sources count: kind ordinal 3 sets the flag, ordinals 8, 9 and 11
 * clear it, and every other event leaves it as it is.
 */
package com.zaldavik.drama;

import android.os.SystemClock;

public final class ForegroundStateTracker implements EventListener2 {
    @Override
    public final void onEvent(TrackingEvent event) {
        boolean foreground = ActivityLifecycleTracker2.isShowing;

        AdEventKind kind = event.getKind();
        AdType source = event.getSource();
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

        // Writing only on a change means lastShownTime records the moment the flag went from true
        // to false, not later repeated false events.
        if (foreground != ActivityLifecycleTracker2.isShowing) {
            ActivityLifecycleTracker2.isShowing = foreground;
            if (!foreground) {
                ActivityLifecycleTracker2.lastShownTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
