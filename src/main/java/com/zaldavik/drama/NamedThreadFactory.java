package com.zaldavik.drama;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Thread factory of ThreadUtils.backgroundExecutor: numbered, normal-priority worker threads.
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "ThreadUtils-" + count.incrementAndGet());
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
