/*
 * Returns the resourceData of the VastCompanionScenario passed as the first argument, ignoring the
 * execution context.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class ScenarioResourceProvider implements ArgFunction {

    public final ResourceResolver source;

    public ScenarioResourceProvider(ResourceResolver source) {
        this.source = source;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        ResourceResolver source = this.source;
        // The list must be non-empty and start with a VastCompanionScenario; otherwise get or the
        // cast throws.
        VastCompanionScenario scenario = (VastCompanionScenario) arrayList.get(0);
        // Serves only as a null check: a null source throws NullPointerException.
        source.getClass();
        return scenario.resourceData;
    }
}
