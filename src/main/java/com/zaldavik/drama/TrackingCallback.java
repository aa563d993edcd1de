package com.zaldavik.drama;

import java.util.ArrayList;

/** An adapter's listener of shown ads (AdQualityTask kind 3), with the list it watches. */
public final class TrackingCallback {
    public final BridgeContext adapter;
    public final ArrayList items;

    public TrackingCallback(BridgeContext adapter, ArrayList items) {
        this.adapter = adapter;
        this.items = items;
    }
}
