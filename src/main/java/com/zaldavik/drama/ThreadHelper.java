/*
 * Runs work on the main thread or on a single background thread. The static initializer tries up
 * to three times to start a HandlerThread, and only if none starts does it create a single-thread
 * ScheduledExecutorService, so after class loading exactly one background target exists. The
 * SafeRunnable methods catch and log any exception thrown while posting. The run variants execute
 * inline when the caller is already on the right thread and post otherwise. The Runnable overloads
 * do the same routing without the logging.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程与调度工具。
 * <p>
 * 该类提供统一的调度入口，用于在主线程或后台线程执行任务。
 * </p>
 *
 * 设计原则
 * <ul>
 *     <li><b>容错优先：</b>投递失败只记录日志，不阻断调用方</li>
 *     <li><b>后台降级：</b>优先使用 HandlerThread，失败后降级为 ScheduledExecutorService</li>
 * </ul>
 */
public abstract class ThreadHelper {
    /**
     * Bound to the main looper when the class loads; every main-thread post and delay goes through
     * it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Non-null only when a HandlerThread started and yielded a looper in the static block.
     */
    public static final Handler backgroundHandler;
    /**
     * Created only when backgroundHandler is null, so background work always has one target.
     */
    public static final ScheduledExecutorService backgroundExecutor;

    static {
        Handler handler = null;
        int attempt = 0;
        // Up to three attempts to start a background HandlerThread.
        while (attempt < 3) {
            try {
                HandlerThread handlerThread;
                try {
                    handlerThread = new HandlerThread(StringFog.decrypt("", ""));
                    try {
                        handlerThread.start();
                        // getLooper blocks until the new thread has prepared its looper; getting a
                        // handler here ends the retries.
                        handler = new Handler(handlerThread.getLooper());
                        break;
                    } catch (Throwable startError) {
                        // Falls through to quit the thread and retry.
                    }
                } catch (Throwable createError) {
                    handlerThread = null;
                }
                if (handlerThread != null) {
                    // Stops a thread whose attempt failed, so that attempt does not leave a looper
                    // thread running before the next one.
                    handlerThread.quitSafely();
                }
                String tag = StringFog.decrypt("", "");
                StringFog.decrypt("", "");
                Logger4.log(tag, tag, null, true);
                attempt++;
            } catch (Throwable e) {
                String tag = StringFog.decrypt("", "");
                StringFog.decrypt("", "");
                Logger4.log(tag, tag, null, true);
                break;
            }
        }
        backgroundHandler = handler;
        // With no handler after the loop, a single-thread executor takes over; the two fields are
        // never both set.
        backgroundExecutor = backgroundHandler == null ? Executors.newSingleThreadScheduledExecutor() : null;
    }

    /** {@link #runInBackground} for any Runnable (the ad-quality monitor's callers use this name): off the main thread. */
    public static void runOffMainThread(Runnable block) {
        // On any non-main thread the block runs synchronously on the caller. Unlike
        // postToBackground, a posting exception propagates here and nothing is logged.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            block.run();
            return;
        }
        Handler handler = ThreadHelper.backgroundHandler;
        if (handler != null) {
            handler.post(block);
        } else if (ThreadHelper.backgroundExecutor != null) {
            ThreadHelper.backgroundExecutor.execute(block);
        }
    }

    /** {@link #runOnMain} for any Runnable (the ad-quality monitor's callers use this name). */
    public static void runOnMainThread(Runnable block) {
        // Already on the main thread means the block runs now, before this call returns; elsewhere
        // it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
            return;
        }
        mainHandler.post(block);
    }

    /** {@link #postToMain} for any Runnable (the ad-quality monitor's callers use this name). */
    public static void postToMainThread(Runnable block) {
        mainHandler.post(block);
    }

    public static void runInBackground(SafeRunnable block) {
        // Only main-thread callers are deferred; any other thread, including one without a looper,
        // runs the block synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postToBackground(block);
            return;
        }
        block.run();
    }

    public static void postToBackgroundDelayed(SafeRunnable block, long delayMs) {
        try {
            Handler handler = ThreadHelper.backgroundHandler;
            if (handler != null) {
                // The delay counts from now; the executor path schedules the same delay in
                // milliseconds.
                handler.postDelayed(block, delayMs);
                return;
            }
            ScheduledExecutorService executor = ThreadHelper.backgroundExecutor;
            if (executor != null) {
                executor.schedule(block, delayMs, TimeUnit.MILLISECONDS);
                return;
            }
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger4.log(tag, tag, null, false);
        } catch (Throwable e) {
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger4.log(tag, tag, null, false);
        }
    }

    public static void postToMain(SafeRunnable block) {
        try {
            // Always queues, even from the main thread, so the block runs after the current
            // message finishes.
            mainHandler.post(block);
        } catch (Throwable e) {
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger4.log(tag, tag, null, false);
        }
    }

    public static void runOnMain(SafeRunnable block) {
        // Main-thread callers run the block inline; others go through postToMain and its logging
        // on failure.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
            return;
        }
        postToMain(block);
    }

    public static void postToMainDelayed(SafeRunnable block, long delayMs) {
        try {
            // The block runs on the main looper after about delayMs; a posting exception is
            // logged, not thrown.
            mainHandler.postDelayed(block, delayMs);
        } catch (Throwable e) {
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger4.log(tag, tag, null, false);
        }
    }

    public static void postToBackground(SafeRunnable block) {
        try {
            Handler handler = ThreadHelper.backgroundHandler;
            if (handler != null) {
                // The handler is preferred; the executor is used only when no HandlerThread could
                // be started.
                handler.post(block);
                return;
            }
            Executor executor = ThreadHelper.backgroundExecutor;
            if (executor != null) {
                executor.execute(block);
                return;
            }
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger4.log(tag, tag, null, false);
        } catch (Throwable e) {
            String tag = StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            Logger4.log(tag, tag, null, false);
        }
    }
}
