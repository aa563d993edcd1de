/*
 * Returns the end-card redirect URL of the AdParams passed as the first argument, ignoring the
 * execution context.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardUrlGetter implements ArgFunction {
    public final ListenerFactory source;

    public EndCardUrlGetter(ListenerFactory listenerFactory) {
        this.source = listenerFactory;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext context) {
        // Throws on an empty list or when the first element is not an AdParams.
        AdParams params = (AdParams) list.get(0);
        this.source.getClass();
        return params.getEndCardRedirectUrl();
    }
}
