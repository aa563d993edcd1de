/*
 * Describes the FairBid SDK as one ad network entry: its SDK class, its name and version strings,
 * and a factory for an ImpressionSource handler. The name, the version and the handler's label all
 * come from StringFog.decrypt.
 */
package com.zaldavik.drama;

import com.fyber.FairBid;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FairBidNetworkAdapter extends AbstractAdRequestSpec {

    @Override
    public Class<?> getSdkClass() {
        return FairBid.class;
    }

    @Override
    public String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public AdRequestHandler2 createHandler() {
        return new ImpressionSource(StringFog.decrypt("", ""));
    }
}
