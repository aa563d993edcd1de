package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** The ad-quality monitor's log tag (a hidden value). */
public final class LogTags {
    public static final String tag = StringFog.decrypt("", "");

    private LogTags() {
    }
}
