package com.zaldavik.drama;

/** What a method handle of the ad-quality monitor answered: whether the call handled the event. */
public final class BridgeStatus {
    public final boolean handled;
    /** What the call answered, if it answers a value (WebViewAdTracker reads its pipeline's web views from it). */
    public Object result;

    public BridgeStatus(boolean handled) {
        this.handled = handled;
    }

    public final boolean isHandled() {
        return this.handled;
    }
}
