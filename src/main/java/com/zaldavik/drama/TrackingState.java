package com.zaldavik.drama;

/** Whether the ad quality monitor's tracking is on ({@link LayoutChangeHandler} kind 0 reads it); one for the app. */
public final class TrackingState {
    private static TrackingState instance;

    public boolean enabled;

    public static synchronized TrackingState getInstance() {
        if (instance == null) {
            instance = new TrackingState();
        }
        return instance;
    }
}
