/*
 * Describes the ad network whose requests use the DTBAdRequest class, for code built on
 * AbstractAdRequestSpec.
 */
package com.zaldavik.drama;

import com.amazon.device.ads.DTBAdRequest;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AmazonAdRequestSpec extends AbstractAdRequestSpec {
    @Override // com.zaldavik.drama.AbstractAdRequestSpec
    public final Class getSdkClass() {
        return DTBAdRequest.class;
    }

    @Override // com.zaldavik.drama.AbstractAdRequestSpec
    public final String getNetworkName() {
        // Name and version are decoded by StringFog.decrypt on every call rather than stored in
        // fields.
        return StringFog.decrypt("", "");
    }

    @Override // com.zaldavik.drama.AbstractAdRequestSpec
    public final String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override // com.zaldavik.drama.AbstractAdRequestSpec
    public final AdRequestHandler2 createHandler() {
        // Each call creates a new handler; none is cached.
        return new AdRequestHandlerImpl(StringFog.decrypt("", ""));
    }
}
