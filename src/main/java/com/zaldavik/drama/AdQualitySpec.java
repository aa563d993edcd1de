package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * The ad-quality monitor's own request specs (AdQualityTask's start: kinds 2 to 5, each paired with an endpoint): the
 * monitor's SDK itself. Another class than the RequestSpec FlowErrorHandlerLambda2 reports on.
 */
public final class AdQualitySpec extends AbstractNamedItem {
    public AdQualitySpec(int variant) {
        super(variant);
    }

    @Override
    public final Class getSdkClass() {
        return IronSourceAdQuality.class;
    }

    @Override
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }
}
