/*
 * Bridge function that takes an IronSource banner layout as its first argument and returns the
 * banner's placement name.
 */
package com.zaldavik.drama;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;

public final class PlacementNameResolver implements ArgFunction {

    public final PlacementProvider provider;

    public PlacementNameResolver(PlacementProvider placementProvider) {
        this.provider = placementProvider;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // Fails with IndexOutOfBoundsException on an empty list, or ClassCastException if the
        // first element is another type.
        IronSourceBannerLayout banner = (IronSourceBannerLayout) arrayList.get(0);
        // Dereferences provider only, so a null provider throws before the banner is read.
        this.provider.getClass();
        return banner.getPlacementName();
    }
}
