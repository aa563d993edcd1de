package com.zaldavik.drama;

import android.app.Activity;

/**
 * A state flag kept for one activity ({@link #delegate}) across its saved state: {@link LifecycleTask} saves it into the
 * bundle under {@link #STATE_KEY} and restores it, and records that it did.
 */
public final class ActivityStateHolder {
    public static final String STATE_KEY = "activity_state_flag";

    public Object delegate;
    public boolean stateFlag;
    public boolean stateSaved;
    public boolean stateRestored;
    public boolean flagRestored;

    public ActivityStateHolder(Object delegate) {
        this.delegate = delegate;
    }

    /** Whether {@code activity} is the one the holder keeps the flag for. */
    public static boolean matchesActivity(ActivityStateHolder holder, Activity activity) {
        return holder.delegate == activity;
    }
}
