/*
 * Adapts a mediation config into an argument function: apply reads the config from the first
 * argument, ignores the context and returns the config's adapter configurations.
 */
package com.zaldavik.drama;

import com.fyber.fairbid.mediation.config.MediationConfig;

import java.util.ArrayList;

public final class AdapterConfigResolver implements ArgFunction {
    public final ImpressionSource provider;

    public AdapterConfigResolver(ImpressionSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {
        MediationConfig mediationConfig = (MediationConfig) args.get(0);
        ImpressionSource impressionSource = this.provider;
        // Throws NullPointerException here if provider is null, before the config is read.
        impressionSource.getClass();
        return mediationConfig.getAdapterConfigurations();
    }
}
