/*
 * Captures an ActivityHandler, a deeplink and a timestamp, so that a deferred Runnable can later
 * hand all three to one of four static ActivityHandler methods picked by kind.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustDeeplink;

public final class ActivityHandlerTask implements Runnable {
    public final int kind;
    public final ActivityHandler handler;
    public final AdjustDeeplink deeplink;
    public final long timestamp;

    public ActivityHandlerTask(ActivityHandler handler, AdjustDeeplink deeplink, long timestamp, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.deeplink = deeplink;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 map to Z2Z, Z55ZZ and zZ222. Any other value falls through to z2Z, so
        // an out-of-range kind never fails; it takes that last route.
        switch (kind) {
            case 0 -> ActivityHandler.Z2Z(handler, deeplink, timestamp);
            case 1 -> ActivityHandler.Z55ZZ(handler, deeplink, timestamp);
            case 2 -> ActivityHandler.zZ222(handler, deeplink, timestamp);
            default -> ActivityHandler.z2Z(handler, deeplink, timestamp);
        }
    }
}
