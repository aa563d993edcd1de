/*
 * Returns the distributor ID of the DependencyHolder passed as the first list argument.
 */
package com.zaldavik.drama;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DistributorIdFetcher implements ArgFunction {

    public final PlacementTypeMapper placementTypeMapper;

    public DistributorIdFetcher(PlacementTypeMapper placementTypeMapper) {
        this.placementTypeMapper = placementTypeMapper;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext context) {
        // An empty list throws IndexOutOfBoundsException, and a first element of another type
        // throws ClassCastException.
        return ((DependencyHolder) arrayList.get(0)).getDistributorId();
    }
}
