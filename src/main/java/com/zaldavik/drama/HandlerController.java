package com.zaldavik.drama;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** The ad-quality monitor's handler and whether its work is stopped (AdQualityTask kinds 1, 23). */
public final class HandlerController {
    public static final String TAG = StringFog.decrypt("", "");
    public Handler handler;
    public boolean stopped;

    public final synchronized void setStopped(boolean stopped) {
        this.stopped = stopped;
    }
}
