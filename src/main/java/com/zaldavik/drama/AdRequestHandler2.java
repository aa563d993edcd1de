package com.zaldavik.drama;

import java.util.HashMap;

/**
 * One ad network's hooks for the ad quality monitor: the version of the network's SDK, the
 * functions the monitor calls by key, and the SDK classes it looks up by key.
 */
public abstract class AdRequestHandler2 {
    public final String name;

    public AdRequestHandler2(String name) {
        this.name = name;
    }

    public abstract String getSdkVersion();

    public abstract HashMap createFunctions();

    public abstract Class resolveClass(String key);

    /** Whether the monitor may keep what this handler built; only the fallback handler allows it. */
    public boolean isCacheable() {
        return false;
    }
}
