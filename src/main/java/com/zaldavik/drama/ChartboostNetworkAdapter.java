/*
 * Describes the Chartboost ad network to the request layer: a version string, a network name, the
 * Chartboost SDK class, and a factory that builds a new ChartboostAdapter handler on each call.
 */
package com.zaldavik.drama;

import com.chartboost.sdk.Chartboost;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ChartboostNetworkAdapter extends AbstractAdRequestSpec {
    @Override
    public final String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public final AdRequestHandler2 createHandler() {
        return new ChartboostAdapter(StringFog.decrypt("", ""));
    }
}
