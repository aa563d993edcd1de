/*
 * Defers an event: when run, it hands the stored handler and event to a static ActivityHandler
 * method chosen by kind.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustEvent;

public final class AdjustEventTask implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final AdjustEvent event;

    public AdjustEventTask(ActivityHandler activityHandler, AdjustEvent adjustEvent, int kind) {
        this.kind = kind;
        this.handler = activityHandler;
        this.event = adjustEvent;
    }

    @Override
    public final void run() {
        // Kind 0 uses Z522z. Every other kind uses Z2Zz.
        switch (kind) {
            case 0 -> ActivityHandler.Z522z(handler, event);
            default -> ActivityHandler.Z2Zz(handler, event);
        }
    }
}
