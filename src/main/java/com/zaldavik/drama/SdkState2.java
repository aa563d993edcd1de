/*
 * Holds process-wide SDK state in static fields: two single-thread schedulers, an activity
 * counter, a lock, an initialized flag, session details and a pending scheduled task. initialize
 * runs its body once per process, registering a feature callback for CodelessEvents and an
 * activity lifecycle tracker on the application. getSessionId reads the volatile session data, and
 * cancelPendingTask cancels and clears the pending task under lock.
 */
package com.zaldavik.drama;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public abstract class SdkState2 {
    public static final ScheduledExecutorService backgroundScheduler = Executors.newSingleThreadScheduledExecutor();
    public static final AtomicInteger activityCount = new AtomicInteger(0);
    public static final Object lock = new Object();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static int sessionNumber;
    public static String sourceApp;
    public static String appName;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Volatile so a task set on one thread is seen by the thread that cancels it.
     */
    public static volatile ScheduledFuture<?> pendingTask;
    public static WeakReference activityRef;
    public static long lastSessionTime;
    public static volatile SessionData sessionInfo;

    public static final UUID getSessionId() {
        // The volatile field is copied into a local and checked again, so the id is read from one
        // object even if another thread clears the field between the reads.
        if (sessionInfo != null) {
            SessionData session = sessionInfo;
            if (session != null) {
                return (UUID) session.sessionId;
            }
        }
        // Null until session data has been stored.
        return null;
    }

    public static final void initialize(Application application, String appSource) {
        // compareAndSet lets only the first call run the body; later calls, even with another
        // application or appSource, do nothing, so sourceApp keeps the first value.
        if (initialized.compareAndSet(false, true)) {
            com.facebook.internal.z2zz2 feature = com.facebook.internal.z2zz2.CodelessEvents;
            com.facebook.internal.zz5zZ.z2zz(new FeatureCallback(23), feature);
            sourceApp = appSource;
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(0));
        }
    }

    public static void cancelPendingTask() {
        // Holding lock makes the check, cancel and clear one step with respect to other code that
        // synchronizes on the same object.
        synchronized (lock) {
            Future<?> future;

            if (pendingTask != null && (future = pendingTask) != null) {
                // cancel(false) stops a task that has not started but lets a running one finish.
                future.cancel(false);
            }
            // Cleared even when nothing was pending, so a second call is harmless.
            pendingTask = null;
            Unit unit = Unit.INSTANCE;
        }
    }
}
