/*
 * Routes one lifecycle listener callback to one of two delegate methods, chosen once by the mode
 * given at construction.
 */
package com.zaldavik.drama;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;
import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener;

public final class ActivityEventForwarder implements ActivityLifecycleListener {
    public final int mode;
    public final io.appmetrica.analytics.impl.Wk delegate;

    public ActivityEventForwarder(io.appmetrica.analytics.impl.Wk wk, int i) {
        this.mode = i;
        this.delegate = wk;
    }

    @Override
    public final void onEvent(Activity activity, ActivityEvent activityEvent) {
        // Mode 0 routes every event to a; any other value, such as 1, routes it to b.
        switch (mode) {
            case 0:
                delegate.a(activity, activityEvent);
                break;
            default:
                delegate.b(activity, activityEvent);
                break;
        }
    }
}
