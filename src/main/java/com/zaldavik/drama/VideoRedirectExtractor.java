/*
 * An ArgFunction that casts the first list argument to AdParams and returns its video redirect
 * URL; an empty list throws IndexOutOfBoundsException.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class VideoRedirectExtractor implements ArgFunction {
    public final AdDataHolder owner;

    public VideoRedirectExtractor(AdDataHolder adDataHolder) {
        this.owner = adDataHolder;
    }

    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        AdParams adParams = (AdParams) arrayList.get(0);
        this.owner.getClass();
        return adParams.getVideoRedirectUrl();
    }
}
