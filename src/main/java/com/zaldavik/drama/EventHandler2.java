/*
 * Base for event handlers: subclasses must handle payloads, while onEvent defaults to doing
 * nothing.
 */
package com.zaldavik.drama;

public abstract class EventHandler2 {
    public static final DefaultEventHandler DEFAULT = new DefaultEventHandler();

    public abstract void handle(EventPayload payload);

    public void onEvent(BusEvent event) {
    }
}
