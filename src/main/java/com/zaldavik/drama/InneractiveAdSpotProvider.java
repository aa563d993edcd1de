/*
 * Function that reads its first argument as an InneractiveAdViewUnitController and returns that
 * controller's ad spot. The context is not used.
 */
package com.zaldavik.drama;

import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

import java.util.ArrayList;

public final class InneractiveAdSpotProvider implements ArgFunction {
    public final AdSpotHolder provider;

    public InneractiveAdSpotProvider(AdSpotHolder provider) {
        this.provider = provider;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) arrayList.get(0);
        // This only forces a NullPointerException when provider is null.
        provider.getClass();
        return controller.getAdSpot();
    }
}
