package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

/** Where the ad-quality monitor loads its configuration from: the default endpoint and the chain (hidden values). */
public final class Endpoints {
    public static final String DEFAULT = StringFog.decrypt("", "");
    public static final List URLS = Arrays.asList(StringFog.decrypt("", ""), StringFog.decrypt("", ""), StringFog.decrypt("", ""));

    private Endpoints() {
    }
}
