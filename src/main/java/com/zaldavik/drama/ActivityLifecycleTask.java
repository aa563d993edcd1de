/*
 * Runs one activity lifecycle step for an ActivityTracker as a SafeRunnable, with the step chosen
 * by caseIndex, which is fixed at construction. Every branch first checks
 * ActivityTracker.isTracked for the stored activity and does nothing if it fails. Branch 2 starts
 * a session when none is active or a restart is pending. Branch 0 and the default branch end the
 * session when the activity is finishing. The tracker's resumedOnce, stopped, sessionActive and
 * restartPending flags carry state between these tasks, so the order in which tasks run decides
 * whether a session opens or closes.
 */
package com.zaldavik.drama;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleTask extends SafeRunnable {
    /**
     * Selects the branch in runTask: 0 through 5 each have their own case, and any other value
     * runs the default branch.
     */
    public final int caseIndex;
    public final ActivityTracker owner;
    public final Activity activity;

    public ActivityLifecycleTask(ActivityTracker tracker, Activity activity, int i) {
        super();
        this.caseIndex = i;
        this.owner = tracker;
        this.activity = activity;
    }

    @Override
    public final void runTask() {
        switch (this.caseIndex) {
            case 0: {
                ActivityTracker tracker = this.owner;
                Activity activity = this.activity;
                if (ActivityTracker.isTracked(tracker, activity)) {
                    ThreadHelper.postToBackground(new AdQualityTask(this, 24));
                    // Ends the session only when branch 2 has run at least once, the tracker is
                    // not marked stopped, and the activity is finishing. sessionActive is then
                    // cleared, so a later branch 2 starts a first session rather than a repeat.
                    if (tracker.resumedOnce && !tracker.stopped && activity.isFinishing()) {
                        tracker.endSession(activity);
                        tracker.sessionActive = false;
                    }
                }
                break;
            }
            case 1: {
                ActivityTracker tracker = this.owner;
                Activity activity = this.activity;
                if (ActivityTracker.isTracked(tracker, activity)) {
                    tracker.callbacks.onActivityPaused(activity);
                }
                break;
            }
            case 2: {
                ActivityTracker tracker = this.owner;
                Activity activity = this.activity;
                if (ActivityTracker.isTracked(tracker, activity)) {
                    ThreadHelper.postToBackground(new AdQualityTask(this, 25));
                    // Marks the tracker as having run this branch, which is what later lets branch
                    // 0 and the default branch end the session.
                    tracker.stopped = false;
                    tracker.resumedOnce = true;
                    // A session starts when none is active or a restart is pending, but never for
                    // an activity that is already finishing. Example: sessionActive=true and
                    // restartPending=true start a repeat session with IS_REPEAT=true;
                    // sessionActive=false starts a first session with an empty JSON object and
                    // sets sessionActive.
                    if ((!tracker.sessionActive || tracker.restartPending) && !activity.isFinishing()) {
                        // The activity's identity hash in hex is passed to startSession as its
                        // first argument, identifying this activity instance.
                        String hexString = Integer.toHexString(activity.hashCode());
                        if (tracker.sessionActive) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put(JsonKeys.IS_REPEAT, true);
                            } catch (JSONException e) {
                                // If putting the flag fails, the tag is logged and the session
                                // still starts with whatever the JSON object holds.
                                String tag = ActivityTracker.TAG;
                                StringFog.decrypt("", "");
                                e.getLocalizedMessage();
                                Logger4.log(tag);
                            }
                            tracker.startSession(hexString, json, activity);
                        } else {
                            tracker.sessionActive = true;
                            tracker.startSession(hexString, new JSONObject(), activity);
                        }
                    }
                    // Cleared on every tracked run of this branch, whether or not a session
                    // started, so one restart request is consumed by one run.
                    tracker.restartPending = false;
                }
                break;
            }
            case 3: {
                ActivityTracker tracker = this.owner;
                if (ActivityTracker.isTracked(tracker, this.activity)) {
                    // Branches 3, 4 and 5 only read callbacks after the tracking check, so apart
                    // from throwing on a null callbacks they have no effect.
                    tracker.callbacks.getClass();
                }
                break;
            }
            case 4: {
                Activity activity = this.activity;
                ActivityTracker tracker = this.owner;
                if (ActivityTracker.isTracked(tracker, activity)) {
                    tracker.callbacks.getClass();
                }
                break;
            }
            case 5: {
                Activity activity = this.activity;
                ActivityTracker tracker = this.owner;
                if (ActivityTracker.isTracked(tracker, activity)) {
                    tracker.callbacks.getClass();
                }
                break;
            }
            default: {
                ActivityTracker tracker = this.owner;
                Activity activity = this.activity;
                if (ActivityTracker.isTracked(tracker, activity)) {
                    ThreadHelper.postToBackground(new AdQualityTask(this, 28));
                    // Unlike branch 0, this requires sessionActive rather than !stopped, so it
                    // only closes a session that is still open.
                    if (tracker.resumedOnce && tracker.sessionActive && activity.isFinishing()) {
                        tracker.endSession(activity);
                        tracker.sessionActive = false;
                    }
                }
                break;
            }
        }
    }
}
