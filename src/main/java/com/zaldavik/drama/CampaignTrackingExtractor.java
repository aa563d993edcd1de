/*
 * Returns the native video tracking string of the com.mintegral CampaignEx found at args.get(0).
 * Before that, the stored source is dereferenced through getClass(), which throws if it is null.
 */
package com.zaldavik.drama;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class CampaignTrackingExtractor implements ArgFunction {
    public final AdSource2 source;

    public CampaignTrackingExtractor(AdSource2 adSource_2) {
        this.source = adSource_2;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        CampaignEx campaignEx = (CampaignEx) args.get(0);
        AdSource2 adSource_2 = this.source;
        adSource_2.getClass();

        return campaignEx.getNativeVideoTrackingString();
    }
}
