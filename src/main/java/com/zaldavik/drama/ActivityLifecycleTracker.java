/*
 * Receives Android activity lifecycle callbacks and routes each one by kind, with holder as the
 * state it updates. Kind 0 acts only on resume, where holder must be a Glide instance. Kind 1
 * treats holder as a SingletonState and counts started minus stopped activities, sending a
 * saveUserActiveLogs request when that count leaves or returns to zero. Every other kind treats
 * holder as a SessionTracker and records each create, start, resume, pause, stop and destroy with
 * the activity class name and wall-clock time, keeping the list of live activities and classifying
 * launches. holder must have the matching type before the first callback arrives, or the cast
 * throws.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.regex.Pattern;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Runtime type must match kind (Glide for 0, SingletonState for 1, SessionTracker otherwise),
     * since each callback casts it without checking.
     */
    public Object holder;
    /**
     * Values other than 0 and 1 all take the SessionTracker path.
     */
    public final int kind;

    /**
     * Selects the SessionTracker path but leaves holder null, so holder has to be assigned before
     * any callback runs.
     */
    public ActivityLifecycleTracker() {
        this.kind = 2;
    }

    public ActivityLifecycleTracker(int kind) {
        this.kind = kind;
    }

    public ActivityLifecycleTracker(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    // Unused lifecycle hooks.
    private void stubActivityEntry(Activity activity) {}

    private void stubSaveStateBefore(Activity activity, Bundle outState) {}

    private void stubSaveStateAfter(Activity activity, Bundle outState) {}

    private void stubActivityExit(Activity activity) {}

    private void stubActivityFinish(Activity activity) {}

    private void stubCreateHook(Activity activity, Bundle savedState) {}

    private void stubActivityStart(Activity activity) {}

    private void stubActivityStop(Activity activity) {}

    private void stubStartHook(Activity activity, Bundle savedState) {}

    private void stubActivityPause(Activity activity) {}

    private void stubActivityResumeHook(Activity activity) {}

    private void stubRestoreHook(Activity activity, Bundle savedState) {}

    /**
     * For session kinds, remembers the created activity, marks the app as in the foreground and
     * notes whether it came with a saved Bundle. It then appends the name and time to the parallel
     * activeActivities and activeTimes lists, so index i of one always matches index i of the
     * other.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                String name = activity.getClass().getName();
                SessionTracker sessionTracker = (SessionTracker) this.holder;
                sessionTracker.createdActivity = name;
                sessionTracker.createdTime = System.currentTimeMillis();
                // Read in onActivityResumed: a recreated activity that resumes with a saved Bundle
                // is not classified as launch type 4.
                SessionTracker.restoredState = bundle != null;
                SessionTracker.appInForeground = true;
                sessionTracker.activeActivities.add(sessionTracker.createdActivity);
                sessionTracker.activeTimes.add(Long.valueOf(sessionTracker.createdTime));
                SessionTracker.recordEvent(sessionTracker, sessionTracker.createdActivity, sessionTracker.createdTime, "onCreate");
                return;
        }
    }

    /**
     * Removes the first live entry with this class name together with its time at the same index,
     * keeping the two lists aligned; with two live instances of one class, the earliest-added
     * entry goes. The destroyed lists are appended whether or not a match was found.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                String name = activity.getClass().getName();
                SessionTracker sessionTracker = (SessionTracker) this.holder;
                int indexOf = sessionTracker.activeActivities.indexOf(name);
                if (indexOf >= 0 && indexOf < sessionTracker.activeActivities.size()) {
                    sessionTracker.activeActivities.remove(indexOf);
                    // indexOf is an int, so this removes by position from the Long list rather
                    // than removing an equal value.
                    sessionTracker.activeTimes.remove(indexOf);
                }
                sessionTracker.destroyedActivities.add(name);
                long currentTimeMillis = System.currentTimeMillis();
                sessionTracker.destroyedTimes.add(Long.valueOf(currentTimeMillis));
                SessionTracker.recordEvent(sessionTracker, name, currentTimeMillis, "onDestroy");
                return;
        }
    }

    /**
     * resumedCount tracks resumed activities; when it reaches 0 the app is treated as in the
     * background, and uptimeMillis, a monotonic clock unlike the wall-clock times, marks when.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                String name = activity.getClass().getName();
                SessionTracker sessionTracker = (SessionTracker) this.holder;
                sessionTracker.pausedActivity = name;
                sessionTracker.pausedTime = System.currentTimeMillis();
                int remaining = sessionTracker.resumedCount - 1;
                sessionTracker.resumedCount = remaining;
                if (remaining == 0) {
                    sessionTracker.resumed = false;
                    SessionTracker.appInForeground = false;
                    sessionTracker.backgroundUptime = SystemClock.uptimeMillis();
                } else if (remaining < 0) {
                    sessionTracker.resumedCount = 0;
                    sessionTracker.resumed = false;
                    SessionTracker.appInForeground = false;
                    sessionTracker.backgroundUptime = SystemClock.uptimeMillis();
                }
                SessionTracker.recordEvent(sessionTracker, sessionTracker.pausedActivity, sessionTracker.pausedTime, "onPause");
                return;
        }
    }

    /**
     * Counts the resume and, only when moving from no resumed activity, classifies the launch into
     * the static launchType and launchTime.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            // Kind 0 does nothing except require holder to be a non-null Glide instance; otherwise
            // the cast or getClass throws.
            case 0:
                ((com.bumptech.glide.Glide) this.holder).getClass();
                return;
            case 1:
                return;
            default:
                String name = activity.getClass().getName();
                SessionTracker sessionTracker = (SessionTracker) this.holder;
                sessionTracker.resumedActivity = name;
                sessionTracker.resumedTime = System.currentTimeMillis();
                sessionTracker.resumedCount++;
                if (!sessionTracker.resumed) {
                    // Static flag: the first transition to resumed while it is set records type 1
                    // and clears it.
                    if (SessionTracker.firstLaunch) {
                        SessionTracker.firstLaunch = false;
                        SessionTracker.launchType = 1;
                        SessionTracker.launchTime = sessionTracker.resumedTime;
                    }
                    // Only a resume of the class that last paused counts as a return. If
                    // appInForeground is still true (set by onCreate of a recreated activity) and
                    // there is no saved state, it is type 4. If appInForeground is false, meaning
                    // the count hit 0 with no create since, it is type 3. A recreation with a
                    // saved Bundle leaves launchType unchanged.
                    if (!sessionTracker.resumedActivity.equals(sessionTracker.pausedActivity)) {
                        // A newly opened activity: no launch to classify.
                    } else if (SessionTracker.appInForeground && !SessionTracker.restoredState) {
                        SessionTracker.launchType = 4;
                        SessionTracker.launchTime = sessionTracker.resumedTime;
                    } else if (!SessionTracker.appInForeground) {
                        SessionTracker.launchType = 3;
                        SessionTracker.launchTime = sessionTracker.resumedTime;
                    }
                }
                // Set after the checks, so the classification above runs only for the first resume
                // after the count dropped to 0.
                sessionTracker.resumed = true;
                SessionTracker.recordEvent(sessionTracker, sessionTracker.resumedActivity, sessionTracker.resumedTime, "onResume");
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
        }
    }

    /**
     * Kind 1 sends the request only when the count was exactly 0 before this start and enabled is
     * set. It clears enabled first, so another start from zero sends nothing until a stop sets
     * enabled again.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                SingletonState singletonState = (SingletonState) this.holder;
                int previous = singletonState.retryCount;
                singletonState.retryCount = previous + 1;
                if (previous == 0) {
                    if (singletonState.enabled) {
                        singletonState.enabled = false;
                        AdManager.getInstance().getClass();
                        Settings4.getInstance().getClass();
                        // Builds the endpoint from the base URL and passes an empty body marked as
                        // JSON to TimedCallExecutor, with DramaInfoCallback handling the reply;
                        // onActivityStopped sends the identical request.
                        String url = Settings4.getBaseUrl() + "SdkUserLogs/saveUserActiveLogs";
                        TextRequestBody requestBody = new TextRequestBody(url, "", MediaType.parse("application/json; charset=utf-8"));
                        new TimedCallExecutor(requestBody).enqueue(new DramaInfoCallback());
                    }
                    return;
                }
                return;
            // Session kinds only record the started activity and its time; starts and stops leave
            // resumedCount and the foreground flag alone.
            default:
                String name = activity.getClass().getName();
                SessionTracker sessionTracker = (SessionTracker) this.holder;
                sessionTracker.startedActivity = name;
                sessionTracker.startedTime = System.currentTimeMillis();
                SessionTracker.recordEvent(sessionTracker, sessionTracker.startedActivity, sessionTracker.startedTime, "onStart");
                return;
        }
    }

    /**
     * Kind 1 mirrors onActivityStarted: at a count of 0 or less with enabled cleared, it sets
     * enabled and sends the same request. The count is not clamped, so extra stops leave it
     * negative. From -1, the next start sees previous -1 and sends nothing; only a start that
     * finds 0 sends.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                SingletonState singletonState = (SingletonState) this.holder;
                int remaining = singletonState.retryCount - 1;
                singletonState.retryCount = remaining;
                if (remaining <= 0) {
                    if (!singletonState.enabled) {
                        singletonState.enabled = true;
                        AdManager.getInstance().getClass();
                        Settings4.getInstance().getClass();
                        String url = Settings4.getBaseUrl() + "SdkUserLogs/saveUserActiveLogs";
                        TextRequestBody requestBody = new TextRequestBody(url, "", MediaType.parse("application/json; charset=utf-8"));
                        new TimedCallExecutor(requestBody).enqueue(new DramaInfoCallback());
                        return;
                    }
                    return;
                }
                return;
            default:
                String name = activity.getClass().getName();
                SessionTracker sessionTracker = (SessionTracker) this.holder;
                sessionTracker.stoppedActivity = name;
                sessionTracker.stoppedTime = System.currentTimeMillis();
                SessionTracker.recordEvent(sessionTracker, sessionTracker.stoppedActivity, sessionTracker.stoppedTime, "onStop");
                return;
        }
    }
}
