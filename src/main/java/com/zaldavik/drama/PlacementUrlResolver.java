/*
 * Function that returns the URL of the placement data passed as its first argument. The argument
 * list must hold at least one element.
 */
package com.zaldavik.drama;

import com.tapjoy.TJPlacementData;

import java.util.ArrayList;

public final class PlacementUrlResolver implements ArgFunction {
    public final TapjoyAdapterInstance resolver;

    public PlacementUrlResolver(TapjoyAdapterInstance urlResolver) {
        this.resolver = urlResolver;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        TJPlacementData data = (TJPlacementData) args.get(0);
        resolver.getClass();
        return data.getUrl();
    }
}
