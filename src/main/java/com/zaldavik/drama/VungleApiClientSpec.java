/*
 * An AbstractNamedItem entry that ties VungleApiClient, as the SDK class, to a network name and an
 * AdSource handler, both built from StringFog.decrypt results. createHandler returns a new
 * AdSource on each call.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.vungle.ads.internal.network.VungleApiClient;

public final class VungleApiClientSpec extends AbstractNamedItem {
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

    public VungleApiClientSpec(int i) {
        super(i);
    }
}
