/*
 * Argument function that treats the first list element as a Vungle ad unit and returns its
 * campaign.
 */
package com.zaldavik.drama;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class CampaignExtractor implements ArgFunction {
    public final AdSource holder;

    public CampaignExtractor(AdSource adSource) {
        this.holder = adSource;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // Needs a non-empty list whose first element is an AdPayload.AdUnit, or else get or the
        // cast throws.
        AdPayload.AdUnit unit = (AdPayload.AdUnit) arrayList.get(0);
        // Calling getClass on the held AdSource throws NullPointerException when it is null.
        this.holder.getClass();
        return unit.getCampaign();
    }
}
