package com.zaldavik.drama;

/** One side of an ad's tracking result (positive or negative) for its adapter (AdQualityTask kind 2). */
public final class TrackResultCallback {
    public final BridgeContext adapter;
    public final boolean positive;

    public TrackResultCallback(BridgeContext adapter, boolean positive) {
        this.adapter = adapter;
        this.positive = positive;
    }
}
