package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

/**
 * Returns the video clicks of the AdParams in argument 0 through the ArgFunction call shape. The
 * owner is only null-checked.
 */
public final class VideoClicksGetter implements ArgFunction {
    public final ListenerFactory owner;

    public VideoClicksGetter(ListenerFactory listenerFactory) {
        this.owner = listenerFactory;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        AdParams adParams = (AdParams) arrayList.get(0);
        this.owner.getClass();
        return adParams.getVideoClicks();
    }
}
