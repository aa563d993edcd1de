/*
 * Function adapter that treats the first argument as an AdResponse and returns its VAST object.
 */
package com.zaldavik.drama;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class VastResponseParser implements ArgFunction {
    public final ResourceResolver vastParser;

    public VastResponseParser(ResourceResolver resourceResolver) {
        this.vastParser = resourceResolver;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // The list must be non-empty and its first element an AdResponse; any further elements are
        // ignored.
        AdResponse response = (AdResponse) arrayList.get(0);
        // Throws NullPointerException if this was built with a null resolver.
        this.vastParser.getClass();
        return response.getVastObject();
    }
}
