package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * The ad quality monitor's stored settings: the JSON it was last sent (none until a server answers) and the key of the
 * flag that says whether network SDK classes are looked up without initializing them (a hidden value).
 */
public final class SettingsStore {
    public Object json;
    public final String flagKey = StringFog.decrypt("", "");
}
