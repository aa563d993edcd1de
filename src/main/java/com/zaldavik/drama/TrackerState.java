package com.zaldavik.drama;

/** The state {@link WebViewTracker} keeps per target; {@code kind} is what it was made with. */
public final class TrackerState extends ViewState {
    public final int kind;

    public TrackerState(int kind) {
        this.kind = kind;
    }
}
