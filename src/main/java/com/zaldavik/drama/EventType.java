package com.zaldavik.drama;

/** Events of an ad unit's start that the monitor reports: its network needs a newer monitor, or it failed to start. */
public enum EventType {
    UNSUPPORTED_VERSION,
    INIT_ERROR
}
