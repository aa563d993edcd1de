/*
 * Wraps a Guava cache RemovalListener so that each removal notification is not handled inline.
 * Instead, a SwitchRunnable built from the wrapped listener and the notification is passed to the
 * given executor, and that executor decides which thread runs it and when.
 */
package com.zaldavik.drama;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener listener;

    public ExecutorRemovalListener(RemovalListener listener, Executor executor) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override // com.google.common.cache.RemovalListener
    public void onRemoval(RemovalNotification notification) {
        this.executor.execute(new SwitchRunnable(23, this.listener, notification));
    }
}
