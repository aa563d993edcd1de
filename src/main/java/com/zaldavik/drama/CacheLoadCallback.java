package com.zaldavik.drama;

/** Ends a settings load of {@link CacheLoadTask} (kind 0 from the stored entry, 1 after the remote load): runs its callback. */
public final class CacheLoadCallback implements Runnable {
    public final CacheLoadTask task;
    public final int kind;

    public CacheLoadCallback(CacheLoadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AdQualityTask callback = this.task.callback;
        if (callback != null) {
            callback.run();
        }
    }
}
