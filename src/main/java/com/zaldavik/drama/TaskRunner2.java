/*
 * Runs one of many small jobs chosen by the kind fixed at construction, casting payload to the
 * type that job expects. The jobs include thread-priority wrapping, reference-queue draining,
 * continuation resumption, SDK callbacks, a task-queue worker loop, timer firing, toast
 * cancellation, periodic trace and report ticks, message replay, stack-file expiry and
 * player-progress polling. Kinds 9 and 20 reuse this same instance, by handing it to an executor
 * or re-posting it on a view, so the same job runs again. A payload of the wrong type makes run()
 * throw ClassCastException.
 */
package com.zaldavik.drama;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewCompat;

import com.adjust.sdk.ILogger;
import com.adjust.sdk.InstallReferrer;
import com.adjust.sdk.SdkClickHandler;
import com.adjust.sdk.scheduler.TimerCycle;
import com.adjust.sdk.scheduler.TimerOnce;

import java.io.File;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio;

public final class TaskRunner2 implements Runnable {
    public final int kind;
    /**
     * Its type depends on kind; the kind-only constructor leaves it null.
     */
    public Object payload;

    public TaskRunner2(int kind) {
        this.kind = kind;
    }

    public TaskRunner2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Fixes kind at 12 and keeps the text as payload.
     */
    public TaskRunner2(CharSequence charSequence) {
        this.kind = 12;
        ToastConfig toastConfig = ToastConfig.instance;
        this.payload = charSequence;
    }

    @Override
    public final void run() {
        int taskKind = this.kind;
        if (taskKind == 0) {
            // Priority 10 is Android's background level. It applies to the current thread and
            // stays set after the wrapped runnable returns.
            android.os.Process.setThreadPriority(10);
            Runnable runnable = (Runnable) this.payload;
            runnable.run();
            return;
        } else if (taskKind == 1) {
            TellaToHelper tellaToHelper = (TellaToHelper) this.payload;
            tellaToHelper.getClass();
            // Runs until interrupted: it blocks on the reference queue and removes each entry as
            // its referent is collected.
            while (true) {
                try {
                    // remove() blocks until a reference is enqueued; the cast assumes every queued
                    // entry is an ActiveResourceRef.
                    tellaToHelper.cleanupReference((ActiveResourceRef) ((ReferenceQueue) tellaToHelper.ref).remove());
                } catch (InterruptedException interrupted) {
                    // Restores the interrupt flag so code further up the thread sees it, then ends
                    // the loop.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        } else if (taskKind == 2) {
            ((CancellableContinuationImpl) this.payload).resumeWith(Unit.INSTANCE);
            return;
        } else if (taskKind == 3) {
            ((InstallReferrer) this.payload).startConnection();
            return;
        } else if (taskKind == 5) {
            GlideRequestBuilder glideRequestBuilder = (GlideRequestBuilder) this.payload;
            // Asks the builder's own manager to release this builder.
            glideRequestBuilder.manager.release(glideRequestBuilder);
            return;
        } else if (taskKind == 6) {
            ((ResultDeliverer) this.payload).deliver(null);
            return;
        } else if (taskKind == 7) {
            ((CompletionCallback) this.payload).complete(null);
            return;
        } else if (taskKind == 8) {
            ((SdkClickHandler) this.payload).sendNextSdkClickI();
            return;
        } else if (taskKind == 9) {
            Task4 task;
            TaskQueue taskQueue;
            boolean loggable;
            long startNanos;
            Throwable failure;
            // Each pass takes one task while holding the runner's lock and releases the lock
            // before running it, so other workers can take tasks meanwhile. A null task ends this
            // worker normally.
            while (true) {
                TaskRunner3 lockOwner = (TaskRunner3) this.payload;
                synchronized (lockOwner) {
                    task = lockOwner.awaitTask();
                }
                if (task == null) {
                    return;
                }
                taskQueue = task.queue;
                TaskRunner3 taskRunner3 = (TaskRunner3) this.payload;
                // Timing is measured only when FINE logging is on; otherwise startNanos is set to
                // -1 and never read.
                loggable = TaskRunner3.logger.isLoggable(Level.FINE);
                if (loggable) {
                    ConnectionPool pool = taskQueue.owner.backend;
                    startNanos = System.nanoTime();
                    ActivityEvent2.log(task, taskQueue, "starting");
                } else {
                    startNanos = -1L;
                }
                try {
                    TaskRunner3.runTask(taskRunner3, task);
                } catch (Throwable runError) {
                    try {
                        // Keep the queue served by another thread before this one fails
                        ((ThreadPoolExecutor) taskRunner3.backend.payload).execute(this);
                        // Rethrowing inside this try moves the error into failure so the loop can
                        // exit. If execute itself throws, that exception replaces the original
                        // one.
                        throw runError;
                    } catch (Throwable rethrown) {
                        failure = rethrown;
                        break;
                    }
                }
                if (loggable) {
                    ConnectionPool pool = taskQueue.owner.backend;
                    ActivityEvent2.log(task, taskQueue, "finished run in ".concat(ActivityEvent2.formatNanos(System.nanoTime() - startNanos)));
                }
            }
            if (loggable) {
                ConnectionPool pool = taskQueue.owner.backend;
                ActivityEvent2.log(task, taskQueue, "failed a run in ".concat(ActivityEvent2.formatNanos(System.nanoTime() - startNanos)));
            }
            // Propagates the task's throwable unchanged, checked or not, after the failure log.
            // The throw keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(failure);
        } else if (taskKind == 10) {
            Object[] args = new Object[1];
            TimerCycle timerCycle = (TimerCycle) this.payload;
            ILogger logger = timerCycle.logger;
            args[0] = timerCycle.name;
            // Logs the timer name with "%s fired", then runs its command on this thread.
            logger.verbose("%s fired", args);
            timerCycle.command.run();
            return;
        } else if (taskKind == 11) {
            Object[] args = new Object[1];
            TimerOnce timerOnce = (TimerOnce) this.payload;
            ILogger logger = timerOnce.logger;
            args[0] = timerOnce.name;
            logger.verbose("%s fired", args);
            timerOnce.command.run();
            // Cleared only after the command returns; if the command throws, waitingTask keeps its
            // old value.
            timerOnce.waitingTask = null;
            return;
        } else if (taskKind == 13) {
            ((WindowToast) this.payload).cancel();
            return;
        } else if (taskKind == 14) {
            ((WindowToast) this.payload).cancel();
            return;
        } else if (taskKind == 15) {
            // Any failure from check() is logged under "NPTH_CATCH" and swallowed, so this
            // scheduled job never propagates an error.
            try {
                ((TraceMonitor) this.payload).check();
                return;
            } catch (Throwable error) {
                int errorCode = ErrorCodes.code;
                RemoteFetcher2.logError(error, "NPTH_CATCH");
                return;
            }
        } else if (taskKind == 16) {
            CacheRepository repository = (CacheRepository) this.payload;
            repository.getClass();
            TraceMonitor monitor = (TraceMonitor) repository.first;
            synchronized (monitor.lock) {
            }
            monitor.task.run();
            CacheRepository.lastShownTime = SystemClock.uptimeMillis();
            SessionRegistry2 sessionRegistry2 = SessionRegistry2.getInstance();
            if (sessionRegistry2.lastSeenId != -1L && SystemClock.uptimeMillis() - sessionRegistry2.lastSeenId > 5000L) {
            }
            // Re-posts repository.second after 500 ms, so the trace tick keeps repeating for as
            // long as this branch runs.
            ProcessTraceHelper.getWorker().postDelayed((TaskRunner2) repository.second, 500L);
            // Writes at most once per 30000 ms. For example, if the last write was at 10000 and
            // lastShownTime is 40000, the difference is 30000, so it writes and stores 40000; the
            // next write needs 70000 or later.
            if (CacheRepository.lastShownTime - CommonUtils.negativeTimeoutMs >= 30000) {
                CommonUtils.negativeTimeoutMs = CacheRepository.lastShownTime;
                try {
                    if (CommonUtils.cacheDir == null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The folder uses the day number floor(millis / 86400000), so 172800005 ms
                        // gives day 2. It is built only while cacheDir is null, so later ticks
                        // reuse the first folder chosen in the process.
                        CommonUtils.cacheDir = new File(CrashLogHelper.getFilesDirPath(AppSession.application), "apmps/TrackInfo/" + ((currentTimeMillis - (currentTimeMillis % 86400000)) / 86400000) + "/" + AppSession.getSessionId());
                    }
                    // Writes the current epoch millis into the folder; an IOException skips the
                    // write silently.
                    com.facebook.appevents.z2zZ.Z22(CommonUtils.cacheDir, String.valueOf(System.currentTimeMillis()), false);
                    return;
                } catch (IOException ignored) {
                    return;
                }
            }
            return;
        } else if (taskKind == 17) {
            // Pending items are flushed before the report only when the switch is on; the report
            // itself always runs.
            if (!PeriodicReporter.pendingItems.isEmpty() && ReportSwitch.enabled) {
                PeriodicReporter.flushPending();
            }
            PeriodicReporter periodicReporter = (PeriodicReporter) this.payload;
            periodicReporter.report();
            // Schedules repeatTask again after 30000 ms, keeping the report cycle going.
            periodicReporter.worker.postDelayed(periodicReporter.repeatTask, 30000L);
            return;
        } else if (taskKind == 18) {
            while (!((EventBus) this.payload).pendingMessages.isEmpty()) {
                if (((EventBus) this.payload).handler != null) {
                    try {
                        ((EventBus) this.payload).handler.sendMessageAtFrontOfQueue((Message) ((EventBus) this.payload).pendingMessages.poll());
                    } catch (Throwable ignored) {
                    }
                }
            }
            // Each delayed entry is polled before the handler check, so with no handler it is
            // dropped. Otherwise it is sent at its stored uptime, and any send failure is
            // swallowed per message.
            while (!((EventBus) this.payload).delayedMessages.isEmpty()) {
                DelayedMessage delayedMessage = (DelayedMessage) ((EventBus) this.payload).delayedMessages.poll();
                if (((EventBus) this.payload).handler != null) {
                    try {
                        ((EventBus) this.payload).handler.sendMessageAtTime(delayedMessage.message, delayedMessage.uptimeMillis);
                    } catch (Throwable ignored) {
                    }
                }
            }
            return;
        } else if (taskKind == 19) {
            com.facebook.internal.Z2z stackConfig = (com.facebook.internal.Z2z) this.payload;
            try {
                String stackCacheDir = (String) stackConfig.zZ5Z2;
                // When no directory is configured, falls back to "tktp_anr" under the context
                // cache dir. With no context either, the path stays empty and no files are
                // processed.
                if (TextUtils.isEmpty(stackCacheDir)) {
                    Context context = (Context) stackConfig.z2z5Z;
                    File file = context != null ? new File(context.getCacheDir(), "tktp_anr") : null;
                    if (file != null) {
                        stackCacheDir = file.getAbsolutePath();
                    }
                }
                ActivityEvent2.logFormatted("handleStackFiles() >>> stackCacheDir: %s, stackValidTime: %s", stackCacheDir, 604800000L);
                ArrayList<File> stackFiles;
                File directory;
                File[] files;
                // A missing path, a non-directory, or a null or empty listing all produce an empty
                // list, so the loop below does nothing.
                if (!TextUtils.isEmpty(stackCacheDir) && (directory = new File(stackCacheDir)).isDirectory()
                        && (files = directory.listFiles()) != null && files.length > 0) {
                    stackFiles = new ArrayList<>(Arrays.asList(files));
                } else {
                    stackFiles = new ArrayList<>();
                }
                for (File stackFile : stackFiles) {
                    // The part of the name before the first dot must be epoch millis, so
                    // "1000.txt" parses to 1000. A non-numeric name throws, and the outer catch
                    // then ends the whole pass.
                    String timestamp = stackFile.getName().split("\\.")[0];
                    long createdAt = Long.parseLong(timestamp);
                    // Files at least 604800000 ms (seven days) old count as expired and are
                    // deleted.
                    boolean expired = System.currentTimeMillis() - createdAt >= 604800000;
                    ActivityEvent2.logFormatted("handleStackFiles() >>> file name: %s, isExpired: %s, currentTimeStamp: %s", timestamp, Boolean.valueOf(expired), Long.valueOf(System.currentTimeMillis()));
                    if (expired) {
                        stackFile.delete();
                    }
                }
                return;
            } catch (Throwable ignored) {
                ActivityEvent2.logMessage("handleStackFiles() >>> ");
                return;
            }
        } else if (taskKind == 20) {
            com.bytedance.sdk.openadsdk.core.fhx.yz.lb player = (com.bytedance.sdk.openadsdk.core.fhx.yz.lb) this.payload;
            if (PlayerProgressState.getHandler(player) != null) {
                long duration = player.gof();
                // Evaluated only when gof() is positive, ajl() is true and a last tick has been
                // stored; Long.MIN_VALUE marks the unset state.
                if (duration > 0 && player.ajl() && PlayerProgressState.getLastTick(player) != Long.MIN_VALUE) {
                    try {
                        // If the last tick equals the current gof() value and the state is not
                        // paused with at least 400 elapsed, it sets segment 701 and marks the
                        // state active. In that case the current value then grows by one interval
                        // on each pass.
                        if (PlayerProgressState.getLastTick(player) == duration) {
                            if (!PlayerProgressState.isPaused(player) && PlayerProgressState.getElapsed(player) >= 400L) {
                                PlayerProgressState.setSegment(player, 701, 800);
                                PlayerProgressState.setActive(player, true);
                            }
                            PlayerProgressState.setCurrent(player, PlayerProgressState.getElapsed(player) + PlayerProgressState.getInterval(player));
                        } else {
                            // When the tick has moved and the paused flag is set, it stores
                            // pending plus elapsed as the last tick, sets segment 702 and resets.
                            // After that, current becomes 0 and active becomes false either way.
                            if (PlayerProgressState.isPaused(player)) {
                                PlayerProgressState.setLastTick(player, PlayerProgressState.getPending(player) + PlayerProgressState.getElapsed(player));
                                PlayerProgressState.setSegment(player, 702, 800);
                                PlayerProgressState.getPending(player);
                                PlayerProgressState.reset(player);
                            }
                            PlayerProgressState.setCurrent(player, 0L);
                            PlayerProgressState.setActive(player, false);
                        }
                    } catch (Throwable error) {
                        error.getMessage();
                    }
                }
                if (player.qhl() > 0) {
                    if (PlayerProgressState.getLastTick(player) != duration) {
                        PlayerProgressState.setWindow(player, duration, player.qhl());
                    }
                    PlayerProgressState.updateStart(player, duration);
                }
                // A true ro() stops polling after a final window update. Otherwise this runnable
                // re-posts itself on the view after one interval, and polling stops if the view is
                // null.
                if (player.ro()) {
                    PlayerProgressState.setWindow(player, player.qhl(), player.qhl());
                } else {
                    if (PlayerProgressState.getView(player) != null) {
                        PlayerProgressState.getView(player).postDelayed(this, PlayerProgressState.getInterval(player));
                    }
                }
            }
            return;
        } else {
            ((CountDownLatch) this.payload).countDown();
            return;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable, even a checked one, propagates as it is.
        throw (T) thrown;
    }
}
