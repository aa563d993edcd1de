/*
 * Adapter function that casts its first argument to a cached offer and returns its click-through
 * URL; the held adapter is only dereferenced, so a null one throws.
 */
package com.zaldavik.drama;

import com.hyprmx.android.sdk.api.data.OfferCacheEntity;

import java.util.ArrayList;

public final class ClickUrlExtractor implements ArgFunction {
    public final PlacementTypeMapper adapter;
    public ClickUrlExtractor(PlacementTypeMapper a) { this.adapter = a; }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        OfferCacheEntity e = (OfferCacheEntity) args.get(0);
        adapter.getClass();
        return e.clickThroughUrl;
    }
}
