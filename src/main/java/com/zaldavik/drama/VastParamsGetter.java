/*
 * Returns the parameters of the PreloadedVastData passed as argument zero through the ArgFunction
 * interface. A different first argument throws ClassCastException.
 */
package com.zaldavik.drama;

import com.hyprmx.android.sdk.model.PreloadedVastData;

import java.util.ArrayList;

public final class VastParamsGetter implements ArgFunction {
    public final PlacementTypeMapper placementTypeMapper;

    public VastParamsGetter(PlacementTypeMapper placementTypeMapper) {
        this.placementTypeMapper = placementTypeMapper;
    }

    @Override
    public Object apply(ArrayList args, ExecutionContext context) {
        PreloadedVastData data = (PreloadedVastData) args.get(0);
        return data.getParameters();
    }
}
