package com.zaldavik.drama;

/** The handler used when none is given ({@link EventHandler2#DEFAULT}): it leaves every payload as it is. */
public final class DefaultEventHandler extends EventHandler2 {
    @Override
    public void handle(EventPayload payload) {
    }
}
