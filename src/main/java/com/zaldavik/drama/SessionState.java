package com.zaldavik.drama;

/**
 * The states a {@link SessionStateTracker} session passes through; the tracker switches on their order (the two after
 * LOADED only take the time, the last three are reported).
 */
public enum SessionState {
    LOADED,
    REQUESTED,
    RECEIVED,
    STARTED,
    PREPARED,
    SHOWN
}
