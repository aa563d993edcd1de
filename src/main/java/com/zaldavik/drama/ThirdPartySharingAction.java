/*
 * When run is given the ActivityHandler, this Adjust action forwards a stored third-party sharing
 * setting to one of two static calls, picked by a selector fixed at construction.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustInstance;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.IRunActivityHandler;

public final class ThirdPartySharingAction implements IRunActivityHandler {
    public final int constantThresholdBits;
    public final AdjustThirdPartySharing sharing;

    public ThirdPartySharingAction(AdjustThirdPartySharing adjustThirdPartySharing, int i) {
        this.constantThresholdBits = i;
        this.sharing = adjustThirdPartySharing;
    }

    @Override
    public final void run(ActivityHandler activityHandler) {
        int i = this.constantThresholdBits;
        AdjustThirdPartySharing adjustThirdPartySharing = this.sharing;
        // 0 calls the ActivityHandler method and every other value calls the AdjustInstance one;
        // both take the sharing object first.
        switch (i) {
            case 0:
                ActivityHandler.zz5z2(adjustThirdPartySharing, activityHandler);
                return;
            default:
                AdjustInstance.z2Z5z(adjustThirdPartySharing, activityHandler);
                return;
        }
    }
}
