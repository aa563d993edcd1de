/*
 * Abstract ad-request spec whose SDK version string depends on a variant number fixed at
 * construction, and whose handler is always a new AdConfigHolder built from a decrypted string.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class AbstractNamedItem extends AbstractAdRequestSpec {

    public final int variant;

    public AbstractNamedItem(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final String getSdkVersion() {
        // Variant 0 takes its own branch; every other value, negatives included, falls to the
        // default branch.
        switch (this.variant) {
            case 0:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public AdRequestHandler2 createHandler() {
        return new AdConfigHolder(StringFog.decrypt("", ""));
    }
}
