/*
 * Adapts an InneractiveAdSpot to a function call: apply reads the spot from the first list element
 * and returns its selected unit controller, so the list must be non-empty.
 */
package com.zaldavik.drama;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class AdUnitControllerResolver implements ArgFunction {

    public final AdSpotHolder adSpotHolder;

    public AdUnitControllerResolver(AdSpotHolder holder) {
        adSpotHolder = holder;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext executionContext) {
        var adSpot = (InneractiveAdSpot) list.get(0);
        return adSpot.getSelectedUnitController();
    }
}
