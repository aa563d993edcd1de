package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.nio.charset.Charset;

public abstract class CharsetConstants2 {

    public static final Charset charset = Charset.forName(StringFog.decrypt("", ""));
}
