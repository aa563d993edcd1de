package com.zaldavik.drama;

import java.util.ArrayList;

/** An adapter's confirm step (AdQualityTask kind 4): its list, whether it expired, and its kind. */
public final class ExpiringTask {
    public final BridgeContext adapter;
    public final ArrayList items;
    public boolean expired;
    public final int kind;

    public ExpiringTask(BridgeContext adapter, ArrayList items, boolean expired, int kind) {
        this.adapter = adapter;
        this.items = items;
        this.expired = expired;
        this.kind = kind;
    }
}
