package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;

/**
 * Returns the creatives of the VastAdSource in argument 0 through the ArgFunction call shape. The
 * owner is only null-checked.
 */
public final class VastCreativesGetter implements ArgFunction {
    public final ListenerFactory owner;

    public VastCreativesGetter(ListenerFactory listenerFactory) {
        this.owner = listenerFactory;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        VastAdSource vastAdSource = (VastAdSource) arrayList.get(0);
        this.owner.getClass();
        return vastAdSource.getCreatives();
    }
}
