/*
 * Adjust action with no payload that runs one of two static ActivityHandler methods on the handler
 * passed to run.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class VoidActivityAction implements IRunActivityHandler {
    public final int constantThresholdBits;

    public VoidActivityAction(int i) {
        this.constantThresholdBits = i;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        int i = this.constantThresholdBits;
        // Only 0 picks z2z2z; any other value, negatives too, runs zZ22Z.
        switch (i) {
            case 0:
                ActivityHandler.z2z2z(activityHandler);
                return;
            default:
                ActivityHandler.zZ22Z(activityHandler);
                return;
        }
    }
}
