package com.zaldavik.drama;

/** One side of an ad's play result (positive or negative) for its adapter (AdQualityTask kind 1). */
public final class PlayTrackCallback {
    public final BridgeContext adapter;
    public final boolean positive;

    public PlayTrackCallback(BridgeContext adapter, boolean positive) {
        this.adapter = adapter;
        this.positive = positive;
    }
}
