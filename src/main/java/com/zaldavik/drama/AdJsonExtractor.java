/*
 * Turns the ad given as the first argument into JSON through Ad.toJson, and returns null when that
 * conversion throws.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class AdJsonExtractor implements ArgFunction {
    public final ListenerFactory factory;

    public AdJsonExtractor(ListenerFactory listenerFactory) {
        this.factory = listenerFactory;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        net.pubnative.lite.sdk.models.Ad ad = (net.pubnative.lite.sdk.models.Ad) arrayList.get(0);
        // This throws if factory is null, and because it sits outside the try it is not turned
        // into null.
        this.factory.getClass();
        try {
            return ad.toJson();
        } catch (Exception unused) {
            return null;
        }
    }
}
