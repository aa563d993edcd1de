package com.zaldavik.drama;

import android.os.Handler;

import java.util.ArrayList;

/** Reports on a worker every 30 s (TaskRunner2 kind 17 runs one round and posts repeatTask again). */
public final class PeriodicReporter {
    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    public Handler worker;
    public Runnable repeatTask = new TaskRunner2(this, 17);

    // What the pending items are flushed to is unknown; they are let go.
    public static void flushPending() {
        pendingItems.clear();
    }

    // What a round reports is unknown: it reports nothing.
    public void report() {
    }
}
