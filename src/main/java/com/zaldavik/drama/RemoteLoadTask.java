package com.zaldavik.drama;

import android.content.Context;

import java.util.List;

/**
 * Loads a settings key of the ad-quality monitor from its server ({@link CacheLoadTask}): the server is not in the tree,
 * so nothing is loaded and the load ends with its callback.
 */
public final class RemoteLoadTask implements Runnable {
    public final QualityTracker tracker;
    public final String key;
    public final Context context;
    public final String appId;
    public final List items;
    public final Runnable callback;

    public RemoteLoadTask(QualityTracker tracker, String key, Context context, String appId, List items, Runnable callback) {
        this.tracker = tracker;
        this.key = key;
        this.context = context;
        this.appId = appId;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.run();
    }
}
