/*
 * Reports whether the first list argument, a Vungle Placement, is incentivized, returned as a
 * boxed Boolean.
 */
package com.zaldavik.drama;

import com.vungle.warren.model.Placement;

import java.util.ArrayList;

public final class IncentivizedPlacementCheck implements ArgFunction {
    public final PlacementHost host;

    public IncentivizedPlacementCheck(PlacementHost host) {
        this.host = host;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext executionContext) {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        Placement placement = (Placement) list.get(0);
        PlacementHost host = this.host;
        // getClass() only serves to throw NullPointerException if host is null.
        host.getClass();
        return Boolean.valueOf(placement.isIncentivized());
    }
}
