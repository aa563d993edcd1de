package com.zaldavik.drama;

/** An adapter's reporter of a session (AdQualityTask kinds 0, 4, 7): the adapter, its pending reporter and the kind. */
public final class ReporterHolder implements SessionReporter {
    public final BridgeContext adapter;
    public final int kind;
    public PendingReporter reporter;

    public ReporterHolder(BridgeContext adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
