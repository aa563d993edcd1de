/*
 * Holds a key and a selector, so that when run with an ActivityHandler it forwards the key and
 * that handler to one of two static ActivityHandler methods.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityHandlerRunner implements IRunActivityHandler {
    public final int kind;
    public final String key;

    public ActivityHandlerRunner(String str, int kind) {
        this.kind = kind;
        this.key = str;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        // Kind 0 goes to ZZz5Z. Every other value, including negative ones, goes to Z55Zz.
        switch (kind) {
            case 0 -> ActivityHandler.ZZz5Z(key, activityHandler);
            default -> ActivityHandler.Z55Zz(key, activityHandler);
        }
    }
}
