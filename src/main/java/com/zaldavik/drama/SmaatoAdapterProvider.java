/*
 * Describes the Smaato network to the shared ad-request code. It reports SmaatoSdk as its SDK
 * class, returns fixed network name and version strings, and builds an AdRecord handler from a
 * fixed string.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoAdapterProvider extends AbstractAdRequestSpec {
    @Override
    public final Class getSdkClass() {
        return SmaatoSdk.class;
    }

    @Override
    public final String getNetworkName() {
        String string2 = StringFog.decrypt("", "");
        return string2;
    }

    @Override
    public final String getSdkVersion() {
        String string = StringFog.decrypt("", "");
        return string;
    }

    @Override
    public final AdRequestHandler2 createHandler() {
        String string = StringFog.decrypt("", "");
        // A new AdRecord is created on every call, and nothing is cached between calls.
        AdRecord adapterx = new AdRecord(string);
        return adapterx;
    }
}
