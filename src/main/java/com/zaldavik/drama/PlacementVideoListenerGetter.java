/*
 * apply casts the first argument to a Tapjoy TJPlacement and returns that placement's video
 * listener, after a null check on source.
 */
package com.zaldavik.drama;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class PlacementVideoListenerGetter implements ArgFunction {
    public final TapjoyAdapterInstance source;

    public PlacementVideoListenerGetter(TapjoyAdapterInstance source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        // Throws ClassCastException if the first argument is not a TJPlacement.
        TJPlacement adIdGetter2 = (TJPlacement) args.get(0);
        source.getClass();
        return adIdGetter2.getVideoListener();
    }
}
