package com.zaldavik.drama;

/** An event's payload, held by TooltipDispatcher's kind 2 and handled by an EventHandler2. */
public class EventPayload {
}
