/*
 * AbstractAdRequestSpec for the Yandex Mobile Ads SDK: it reports MobileAds as the SDK class and
 * builds a MobileAdsProxy as its handler, while the version, the network name and the proxy's
 * argument come from StringFog.decrypt.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsProvider extends AbstractAdRequestSpec {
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
        return MobileAds.class;
    }

    @Override
    public final AdRequestHandler2 createHandler() {
        return new MobileAdsProxy(StringFog.decrypt("", ""));
    }
}
