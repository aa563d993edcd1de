package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/** The ad-quality monitor's configuration fetch: the passphrase its payloads are decrypted with (a hidden value). */
public final class ConfigFetcher {
    public static final String passphrase = StringFog.decrypt("", "");

    private ConfigFetcher() {
    }
}
