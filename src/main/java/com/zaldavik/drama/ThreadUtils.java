package com.zaldavik.drama;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(
            4, // Core pool size
            Integer.MAX_VALUE, // Max pool size
            20L, TimeUnit.SECONDS, // Keep alive time
            new LinkedBlockingQueue<Runnable>(), // Work queue
            new NamedThreadFactory()
    );

    public static void runOnMainThread(Runnable task3, boolean useRun) {
        // Post the task when useRun is true or when called off the main thread; otherwise run it directly
        if (useRun || Looper.getMainLooper() != Looper.myLooper()) {
            mainHandler.post(task3); // Post the task to the main thread's message queue
        } else {
            task3.run(); // Run the task immediately
        }
    }
}
