/*
 * Runs one of two state steps for a holder, and only when the holder matches the given activity.
 * Saving writes the holder's flag under STATE_KEY and sets stateSaved even when there is no
 * bundle. Restoring clears flagRestored, then either copies the bundle's flag into stateFlag and
 * sets stateRestored or, with a null bundle, resets stateFlag to false.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.os.Bundle;

// ═════════════════════════════════════════════════════════════════════════════
//  LIFECYCLE TASK
//  mode 0 → saves the state flag into the bundle
//  other  → restores the state flag from the bundle
// ═════════════════════════════════════════════════════════════════════════════
public final class LifecycleTask extends SafeRunnable {

    public final ActivityStateHolder  owner;
    public final Activity   activity;
    public final Bundle     savedState;
    public final int        mode;

    public LifecycleTask(ActivityStateHolder owner, Activity act, Bundle state, int m) {
        this.mode      = m;
        this.owner     = owner;
        this.activity  = act;
        this.savedState= state;
    }

    @Override
    public final void runTask() {
        switch (mode) {
            case 0:
                if (ActivityStateHolder.matchesActivity(owner, activity)) {
                    owner.delegate.getClass();
                    if (savedState != null) {
                        savedState.putBoolean(ActivityStateHolder.STATE_KEY, owner.stateFlag);
                    }
                    owner.stateSaved = true;
                }
                break;
            default:
                if (ActivityStateHolder.matchesActivity(owner, activity)) {
                    owner.delegate.getClass();
                    owner.flagRestored = false;
                    if (savedState != null) {
                        boolean v = savedState.getBoolean(ActivityStateHolder.STATE_KEY);
                        // This is an assignment, not a comparison: stateFlag takes the stored
                        // value, and flagRestored is set only when that value is true, so a saved
                        // false leaves it cleared.
                        if (owner.stateFlag = v) {
                            owner.flagRestored = true;
                        }
                        owner.stateRestored = true;
                    } else {
                        owner.stateFlag = false;
                    }
                }
                break;
        }
    }
}
