/*
 * Adapts a Callable into a Guava AsyncCallable. Each call() submits the stored task to the stored
 * executor again and returns that submission's future, so the task runs once per call rather than
 * once per object.
 */
package com.zaldavik.drama;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

public final class AsyncSubmitCallable implements AsyncCallable {
    public final ListeningExecutorService executor;
    public final Callable task;

    public AsyncSubmitCallable(Callable callable, ListeningExecutorService listeningExecutorService) {
        this.executor = listeningExecutorService;
        this.task = callable;
    }

    @Override
    public final ListenableFuture call() {
        return this.executor.submit(this.task);
    }
}
