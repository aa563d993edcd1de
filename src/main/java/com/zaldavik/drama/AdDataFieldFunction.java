/*
 * Reads a string field from an AdData: args holds the AdData at index 0 and the field name at
 * index 1, and getStringField's result for that name is returned.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.AdData;

public final class AdDataFieldFunction implements ArgFunction {

    public final ListenerFactory owner;

    public AdDataFieldFunction(ListenerFactory owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        return ((AdData) args.get(0)).getStringField((String) args.get(1));
    }
}
