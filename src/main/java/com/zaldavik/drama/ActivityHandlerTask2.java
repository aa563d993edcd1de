/*
 * Runnable that holds a string and an ActivityHandler and, when run, passes them to one of three
 * static ActivityHandler methods chosen by kind.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;

public final class ActivityHandlerTask2 implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final String value;

    public ActivityHandlerTask2(ActivityHandler activityHandler, String str, int i) {
        this.kind = i;
        this.handler = activityHandler;
        this.value = str;
    }

    @Override
    public final void run() {
        // Kind 0 runs Z25 and kind 1 runs zZ5Z2. Every other value falls through to z2Zz2, and
        // each call gets value first, then handler.
        switch (this.kind) {
            case 0:
                ActivityHandler.Z25(this.value, this.handler);
                return;
            case 1:
                ActivityHandler.zZ5Z2(this.value, this.handler);
                return;
            default:
                ActivityHandler.z2Zz2(this.value, this.handler);
                return;
        }
    }
}
