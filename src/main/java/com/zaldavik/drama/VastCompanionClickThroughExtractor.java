/*
 * Returns the companion click-through of the VAST companion scenario passed as the first argument,
 * after touching the owner so that a null owner fails with NullPointerException.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VastCompanionScenario;

import java.util.ArrayList;

public final class VastCompanionClickThroughExtractor implements ArgFunction {

    public final AdRecord owner;

    public VastCompanionClickThroughExtractor(AdRecord owner2) {
        this.owner = owner2;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext div2View) {
        AdRecord owner = this.owner;
        VastCompanionScenario scenario = (VastCompanionScenario) args.get(0);
        owner.getClass();
        // Read straight from a public field, so a null value is returned unchanged.
        return scenario.companionClickThrough;
    }
}
