/*
 * Argument function that returns the vastMediaFileScenario field of the VastScenario given as its
 * first argument.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

public final class VastMediaFileExtractor implements ArgFunction {
    public final AdRecord source;

    public VastMediaFileExtractor(AdRecord videoAd) {
        this.source = videoAd;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext instance) {
        // The first argument must be a VastScenario, or the cast throws ClassCastException.
        VastScenario scenario = (VastScenario) args.get(0);
        return scenario.vastMediaFileScenario;
    }
}
