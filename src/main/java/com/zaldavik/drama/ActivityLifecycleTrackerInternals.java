package com.zaldavik.drama;

import android.app.Activity;

/*
 * The branch of ActivityLifecycleTracker kept out of the build (rule 1): kind 0, a holder of Glide's under a renamed
 * class (com.bumptech.glide.z2zz) that no served Glide class matches. Kind 1 is back in ActivityLifecycleTracker.
 */
abstract class ActivityLifecycleTrackerInternals {
    public int kind;
    public Object holder;

    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                ((com.bumptech.glide.z2zz) this.holder).getClass();
                return;
        }
    }
}
