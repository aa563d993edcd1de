/*
 * When the Adjust SDK calls run with its handler, this action passes a stored boolean to one of
 * two static calls, picked by a selector fixed at construction.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.IRunActivityHandler;

public final class BooleanActivityAction implements IRunActivityHandler {
    public final int constantThresholdBits;
    public final boolean enabled;

    public BooleanActivityAction(boolean z, int i) {
        this.constantThresholdBits = i;
        this.enabled = z;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        int i = this.constantThresholdBits;
        boolean z = this.enabled;
        // Selector 0 picks the ActivityHandler call; any other value, negatives included, goes to
        // the AdjustInstance call.
        switch (i) {
            case 0:
                ActivityHandler.z2Z55(activityHandler, z);
                return;
            default:
                AdjustInstance.z2zz(activityHandler, z);
                return;
        }
    }
}
