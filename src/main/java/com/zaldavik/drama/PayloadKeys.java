package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** Keys of the ad-quality monitor's payloads (hidden values). */
public final class PayloadKeys {
    /** The time a payload stands for, when it is not the time it is built. */
    public static final String timestampOverride = StringFog.decrypt("", "");

    private PayloadKeys() {
    }
}
