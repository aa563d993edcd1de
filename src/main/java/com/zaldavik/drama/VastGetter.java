package com.zaldavik.drama;

import java.util.ArrayList;

/**
 * Returns the VAST data of the Ad in argument 0 through the ArgFunction call shape. The owner is
 * only null-checked.
 */
public final class VastGetter implements ArgFunction {
    public final ListenerFactory owner;

    public VastGetter(ListenerFactory listenerFactory) {
        this.owner = listenerFactory;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        net.pubnative.lite.sdk.models.Ad ad = (net.pubnative.lite.sdk.models.Ad) arrayList.get(0);
        this.owner.getClass();
        return ad.getVast();
    }
}
