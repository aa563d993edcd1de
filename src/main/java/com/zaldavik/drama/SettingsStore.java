package com.zaldavik.drama;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

/**
 * The ad quality monitor's stored settings: the JSON it was last sent (none until a server answers) and the key of the
 * flag that says whether network SDK classes are looked up without initializing them (a hidden value).
 */
public final class SettingsStore {
    public Object json;
    public final String flagKey = StringFog.decrypt("", "");
    /** The thread the store's steps are posted to ({@link ViewHolderWrapper} kind 10); none is started here. */
    public Handler handler;
}
