/*
 * Describes the Tapjoy network to the ad request framework. It reports Tapjoy.class as the SDK
 * class, supplies name and version strings, and creates a TapjoyAdapterInstance handler.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.tapjoy.Tapjoy;

public final class TapjoyNetworkAdapter extends AbstractAdRequestSpec {
    @Override
    public final Class getSdkClass() {
        return Tapjoy.class;
    }

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AdRequestHandler2 createHandler() {
        return new TapjoyAdapterInstance(StringFog.decrypt("", ""));
    }
}
