package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.warren.VungleApiClient;

/**
 * How the ad quality monitor finds Vungle's older SDK (6.x, com.vungle.warren), listed with {@link VungleApiClientSpec}
 * (the 7.x SDK) under one network as the served monitor lists the two: as that spec, over the older SDK's API client.
 */
public final class ReflectionProbeAlt extends AbstractNamedItem {
    @Override
    public final Class getSdkClass() {
        return VungleApiClient.class;
    }

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdRequestHandler2 createHandler() {
        return new AdSource(StringFog.decrypt("", ""));
    }

    public ReflectionProbeAlt(int i) {
        super(i);
    }
}
