/*
 * Returns the creative id of the ApiAdResponse at args.get(0), after calling getClass() on the
 * stored resolver, which throws NullPointerException if the resolver is null.
 */
package com.zaldavik.drama;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

public final class CreativeIdExtractor2 implements ArgFunction {
    public final ResourceResolver source;

    public CreativeIdExtractor2(ResourceResolver resolver) {
        this.source = resolver;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        ApiAdResponse apiAdResponse = (ApiAdResponse) args.get(0);
        ResourceResolver resolver = this.source;
        resolver.getClass();

        return apiAdResponse.getCreativeId();
    }
}
