package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** The ad-quality monitor's own name (a hidden value). */
public final class SdkConstants {
    public static final String identifier = StringFog.decrypt("", "");

    private SdkConstants() {
    }
}
