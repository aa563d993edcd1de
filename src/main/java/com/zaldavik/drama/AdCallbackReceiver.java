package com.zaldavik.drama;

/** One side of an ad's open result (positive or negative) for its adapter. */
public final class AdCallbackReceiver {
    public final BridgeContext adapter;
    public final boolean positive;

    public AdCallbackReceiver(BridgeContext adapter, boolean positive) {
        this.adapter = adapter;
        this.positive = positive;
    }
}
