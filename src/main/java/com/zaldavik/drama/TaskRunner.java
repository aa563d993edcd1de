package com.zaldavik.drama;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

/** Runs tasks on the shared background thread of ThreadHelper, or on the main thread (postToMain). */
public final class TaskRunner {
    /** The job running now; DispatchFunction kind 18 (its completion) clears it. */
    public kotlinx.coroutines.Job activeJob;

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        postDelayed(task, 0L);
    }

    public static void post(Runnable task) {
        postDelayed(task, 0L);
    }

    public static void runDelayed(Runnable task, long delayMs) {
        postDelayed(task, delayMs);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        Handler handler = ThreadHelper.backgroundHandler;
        if (handler != null) {
            handler.postDelayed(task, delayMs);
        } else {
            ThreadHelper.backgroundExecutor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
        }
    }

    public static void postToMain(Runnable task) {
        ThreadHelper.mainHandler.post(task);
    }
}
