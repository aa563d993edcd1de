package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners of the ad-quality monitor's start (told once, AdQualityTask kind 19) and whether it is ready. */
public final class InitListeners {
    public static final String TAG = StringFog.decrypt("", "");
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public boolean ready;

    public final synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Tells each of [listeners] that the monitor's start failed, once (as kind 19 tells them of its success). */
    public static void onInitFailed(CopyOnWriteArraySet listeners, com.ironsource.adqualitysdk.sdk.ISAdQualityInitError error, String message) {
        for (Object listener : listeners) {
            if (listener != null) {
                ((com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener) listener).adQualitySdkInitFailed(error, message);
            }
        }
        listeners.clear();
    }
}
