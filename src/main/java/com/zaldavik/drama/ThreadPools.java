/*
 * Shared main-thread handler, plus a background executor with no core threads and at most one
 * worker. Its queue is unbounded, so the pool never grows past one thread and queued tasks run one
 * at a time. The idle worker exits after 30 seconds.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory2(2));
}
