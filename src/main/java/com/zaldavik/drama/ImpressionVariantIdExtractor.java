/*
 * Returns the variant id of the impression data passed as the first argument. The owner is used
 * only through getClass, so a null owner raises NullPointerException.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class ImpressionVariantIdExtractor implements ArgFunction {

    public final ImpressionSource owner;

    public ImpressionVariantIdExtractor(ImpressionSource owner2) {
        this.owner = owner2;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext div2View) {
        ImpressionData impressionData = (ImpressionData) args.get(0);
        this.owner.getClass();
        return impressionData.getVariantId();
    }
}
