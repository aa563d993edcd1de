package com.zaldavik.drama;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LoaderRegistry2 {

    public static SessionMonitor current;

    public static volatile boolean enabled;

    public static final CopyOnWriteArrayList<SessionTracker> listeners = new CopyOnWriteArrayList<>();

    public static void notifyListeners(boolean z, String str) {
        SessionTracker.timestampMs = System.nanoTime() / 1000000L;
        SystemClock.currentThreadTimeMillis();
        CopyOnWriteArrayList<SessionTracker> copyOnWriteArrayList = listeners;
        for (int i = 0; i < copyOnWriteArrayList.size(); i++) {
            SessionTracker tracker = copyOnWriteArrayList.get(i);
            if (tracker != null) {
                if (z) {
                    if (!tracker.active) {
                        tracker.session.tag = str;
                        tracker.active = true;
                        SessionReporter.report(tracker.session, true, SessionTracker.timestampMs);
                    }
                    continue;
                }
                if (!tracker.active) {
                    continue;
                }
            } else if (z || !tracker.active) {
                continue;
            }
            tracker.stop();
        }
    }
}
