/*
 * Returns the result of d() on the ad content of the InneractiveAdSpot passed as the first
 * argument.
 */
package com.zaldavik.drama;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import java.util.ArrayList;

public final class FullscreenCheckHandler implements ArgFunction {
    public final AdSpotHolder owner;

    public FullscreenCheckHandler(AdSpotHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        InneractiveAdSpot adSpot = (InneractiveAdSpot) args.get(0);

        // If getAdContent() returns null, the call to d() throws NullPointerException.
        return adSpot.getAdContent().d();
    }
}
