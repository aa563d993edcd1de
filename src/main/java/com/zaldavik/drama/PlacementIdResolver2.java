/*
 * Resolves a placement's reference id from the first argument, which must be a Vungle Placement,
 * and ignores the execution context.
 */
package com.zaldavik.drama;

import com.vungle.ads.internal.model.Placement;

import java.util.ArrayList;

public final class PlacementIdResolver2 implements ArgFunction {

    public final AdSource owner;

    public PlacementIdResolver2(AdSource adSource) {
        this.owner = adSource;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        Placement placement = (Placement) arrayList.get(0);
        // Only a null check on the owner. It throws NullPointerException if no AdSource was
        // supplied.
        this.owner.getClass();
        return placement.getReferenceId();
    }
}
