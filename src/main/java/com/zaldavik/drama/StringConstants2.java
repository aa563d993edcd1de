package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class StringConstants2 {
    public static final String stringValue = StringFog.decrypt("", "");
}
