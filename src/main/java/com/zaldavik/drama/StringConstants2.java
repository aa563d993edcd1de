package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants2 {
    public static final String stringValue = StringFog.decrypt("", "");

    /** Key handed to the string decoder with a hidden name (a one-byte placeholder). */
    public static final byte[] bytes = {0};
}
