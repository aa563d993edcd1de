/*
 * Reads one metadata entry from an Ad: args.get(0) must be the Ad and args.get(1) the String key
 * passed to getMeta, while the listener factory is only null-checked through getClass().
 */
package com.zaldavik.drama;

import net.pubnative.lite.sdk.models.Ad;

import java.util.ArrayList;

public final class AdMetaExtractor implements ArgFunction {
    public final ListenerFactory source;

    public AdMetaExtractor(ListenerFactory listenerFactory) {
        this.source = listenerFactory;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        Ad ad = (Ad) args.get(0);
        String str = (String) args.get(1);
        ListenerFactory listenerFactory = this.source;
        listenerFactory.getClass();

        return ad.getMeta(str);
    }
}
