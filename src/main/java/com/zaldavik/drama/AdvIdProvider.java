/*
 * Adapts a campaign to ArgFunction: apply treats its first argument as a CampaignEx and returns
 * that campaign's advertiser id, ignoring the context.
 */
package com.zaldavik.drama;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;

public final class AdvIdProvider implements ArgFunction {
    public final AdSource2 source;

    public AdvIdProvider(AdSource2 source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not a
        // CampaignEx throws ClassCastException.
        CampaignEx campaignEx = (CampaignEx) args.get(0);
        return campaignEx.getAdvId();
    }
}
