package com.zaldavik.drama;

/** The app-events step that hands events on to {@link RemoteEventSender}; {@link EventReporter} records its crashes under it. */
public final class EventProcessor {
}
