/*
 * Returns the click URL of the AdResponse found at index 0 of the argument list.
 */
package com.zaldavik.drama;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ClickUrlHandler implements ArgFunction {
    public final ResourceResolver owner;

    public ClickUrlHandler(ResourceResolver owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        // The list needs at least one element, or get(0) throws IndexOutOfBoundsException.
        AdResponse response = (AdResponse) args.get(0);

        return response.getClickUrl();
    }
}
