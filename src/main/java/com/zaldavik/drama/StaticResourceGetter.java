/*
 * ArgFunction that reads the first list element as VastScenarioResourceData and returns its
 * staticResources field.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

public final class StaticResourceGetter implements ArgFunction {

    public final AdRecord resolver;

    public StaticResourceGetter(AdRecord resourceResolver) {
        this.resolver = resourceResolver;
    }

    @Override
    public final Object apply(ArrayList list, ExecutionContext executionContext) {
        AdRecord resourceRes = resolver;
        // The list must be non-empty with element 0 of this type, otherwise an
        // IndexOutOfBoundsException or ClassCastException is thrown. The resolver is only
        // null-checked.
        VastScenarioResourceData value = (VastScenarioResourceData) list.get(0);
        resourceRes.getClass();
        return value.staticResources;
    }
}
