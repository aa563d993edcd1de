/*
 * Holds a named, tagged list of items and a process-wide set of ad-quality init listeners, and
 * passes an init failure on to every listener in that set. Each getter first checks
 * CrashReporter.skipped and returns null when its key is there. Otherwise it wraps its read in a
 * try that reports any Throwable to CrashReporter and returns null.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    /**
     * Static, so all instances share one set; being copy-on-write, the loop in
     * adQualitySdkInitFailed walks a snapshot and tolerates listeners being added or removed while
     * it runs.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final List items;
    public final String name;
    public final String tag;

    public ListenerHolder(String name, List items, String tag) {
        this.name = name;
        this.tag = tag;
        this.items = items;
    }

    /** Tells each listener of the monitor's start that it failed. */
    public final void adQualitySdkInitFailed(com.ironsource.adqualitysdk.sdk.ISAdQualityInitError error, String message) {
        for (Object listener : getListeners()) {
            ((com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener) listener).adQualitySdkInitFailed(error, message);
        }
    }

    public static final CopyOnWriteArraySet getListeners() {
        // Keyed on the class rather than an instance because the set is static; the instance
        // getters below check this instance instead.
        if (CrashReporter.skipped.contains(ListenerHolder.class)) {
            return null;
        }
        try {
            return ListenerHolder.listeners;
        } catch (Throwable e) {
            CrashReporter.report(ListenerHolder.class, e);
            return null;
        }
    }

    public final ArrayList getItems() {
        if (CrashReporter.skipped.contains(this)) {
            return null;
        }
        try {
            // Returns a fresh copy each call, so changes to the result do not reach the held list.
            return new ArrayList(this.items);
        } catch (Throwable e) {
            CrashReporter.report(this, e);
            return null;
        }
    }

    public final String getName() {
        if (CrashReporter.skipped.contains(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable e) {
            CrashReporter.report(this, e);
            return null;
        }
    }
}
