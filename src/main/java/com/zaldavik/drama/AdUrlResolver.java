/*
 * apply casts the first argument to AdData and returns its URL; a missing or non-AdData argument
 * throws.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdUrlResolver implements ArgFunction {
    public final AdDataHolder source;

    public AdUrlResolver(AdDataHolder source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        AdData adIdGetter8 = (AdData) args.get(0);
        // Fails with NullPointerException if source is null.
        source.getClass();
        return adIdGetter8.getURL();
    }
}
