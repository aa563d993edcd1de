/*
 * Expression function that reads its first argument as an ad type and returns that type's
 * placement type, while the ImpressionSource field is only dereferenced. An empty argument list
 * throws IndexOutOfBoundsException.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.internal.Constants;

import java.util.ArrayList;

public final class PlacementTypeReader implements ArgFunction {
    public final ImpressionSource provider;

    public PlacementTypeReader(ImpressionSource impressionSource) {
        this.provider = impressionSource;
    }

    @Override
    public final Object apply(ArrayList layers, ExecutionContext ctx) {
        Constants.AdType type = (Constants.AdType) layers.get(0);
        this.provider.getClass();
        return type.getPlacementType();
    }
}
