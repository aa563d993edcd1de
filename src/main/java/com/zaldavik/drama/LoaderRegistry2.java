/*
 * Keeps a thread-safe list of monitor listeners that is shared across the app and signals them to
 * start or stop. notifyListeners stamps MonitorListener.timestampMs. On a start event it tags,
 * activates and reports each inactive listener. On a stop event it stops each active one.
 */
package com.zaldavik.drama;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LoaderRegistry2 {

    public static MessageObserver current;

    public static volatile boolean enabled;

    public static final CopyOnWriteArrayList<MonitorListener> listeners = new CopyOnWriteArrayList<>();

    public static void notifyListeners(boolean z, String str) {
        // Nanoseconds divided by 1,000,000 give milliseconds, so 5,000,000,000 ns becomes 5000 ms.
        MonitorListener.timestampMs = System.nanoTime() / 1000000L;
        SystemClock.currentThreadTimeMillis();
        CopyOnWriteArrayList<MonitorListener> copyOnWriteArrayList = listeners;
        for (int i = 0; i < copyOnWriteArrayList.size(); i++) {
            MonitorListener tracker = copyOnWriteArrayList.get(i);
            if (tracker != null) {
                if (z) {
                    if (!tracker.active) {
                        tracker.monitor.tag = str;
                        tracker.active = true;
                        MonitorListener.report(tracker.monitor, true, MonitorListener.timestampMs);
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
