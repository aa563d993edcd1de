package com.zaldavik.drama;

import android.os.Handler;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.List;

/**
 * The ad quality monitor's stored settings: the JSON it was last sent (none until a server answers) and the key of the
 * flag that says whether network SDK classes are looked up without initializing them (a hidden value).
 */
public final class SettingsStore {
    public Object json;
    public final String flagKey = StringFog.decrypt("", "");
    /** The thread the store's steps are posted to ({@link ViewHolderWrapper} kind 10); none is started here. */
    public Handler handler;
    // The key of the list of ad types the monitor leaves alone (a hidden value), and that list once read
    public final String typesKey = StringFog.decrypt("", "");
    public List cachedTypes;
    public boolean enabled;
    // The stored entries by key and the delay before a stored entry's data is handed on (CacheLoadTask)
    public final HashMap entries = new HashMap();
    public long delay;

    public final HashMap getEntries() {
        return this.entries;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final synchronized boolean isEnabled() {
        return this.enabled;
    }

    /** Takes a configuration's JSON as the stored settings (the context and flag are not read). */
    public final synchronized void applyConfig(Context context, SettingsConfig config, boolean flag) {
        this.json = config.json;
        this.cachedTypes = null;
    }
}
