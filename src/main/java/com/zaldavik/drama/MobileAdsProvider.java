package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsProvider extends AdCallbacks {
    @Override
    public final String getPlacementId() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final String getSdkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getAdClass() {
        return MobileAds.class;
    }

    @Override
    public final FlightBase createHandler() {
        return new MobileAdsProxy(StringFog.decrypt("", ""));
    }
}
