/*
 * ArgFunction that returns the name of the TJPlacement given as its first argument.
 */
package com.zaldavik.drama;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

public final class PlacementNameFunction implements ArgFunction {
    public final TapjoyAdapterInstance adapter;

    public PlacementNameFunction(TapjoyAdapterInstance tapjoyAdapter) {
        this.adapter = tapjoyAdapter;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // An empty list throws IndexOutOfBoundsException, and a first element that is not a
        // TJPlacement throws ClassCastException.
        TJPlacement tJPlacement = (TJPlacement) arrayList.get(0);
        return tJPlacement.getName();
    }
}
