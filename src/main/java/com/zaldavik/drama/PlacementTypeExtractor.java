/*
 * Argument function that returns the placement type of the FairBid ImpressionData given as its
 * first argument.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.ads.ImpressionData;

import java.util.ArrayList;

public final class PlacementTypeExtractor implements ArgFunction {
    public final ImpressionSource source;

    public PlacementTypeExtractor(ImpressionSource impressionData) {
        this.source = impressionData;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext instance) {
        // args must hold at least one element, or get throws. A first element of another type
        // makes the cast throw.
        ImpressionData data = (ImpressionData) args.get(0);
        return data.getPlacementType();
    }
}
