/*
 * Callback for AppLovin debugger activities that hands the stored source and sdk objects, together
 * with the activity, to one of two static q routines. Mode 0 casts the activity to
 * MaxDebuggerAdUnitDetailActivity, and every other mode casts it to
 * MaxDebuggerAdUnitWaterfallsListActivity.
 */
package com.zaldavik.drama;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d.b {
    public final int mode;
    public final com.applovin.impl.n source;
    public final com.applovin.impl.sdk.l_2 sdk;

    public DebuggerActivityCallback(com.applovin.impl.n source, com.applovin.impl.sdk.l_2 sdk, int mode) {
        this.mode = mode;
        this.source = source;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        // The cast follows mode, not the activity's runtime type, so an activity of the other
        // class throws ClassCastException.
        switch (this.mode) {
            case 0:
                com.applovin.impl.q.z2z5Z(this.source, this.sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            default:
                com.applovin.impl.q.z2Z5z(this.source, this.sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                return;
        }
    }
}
