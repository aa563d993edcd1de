package com.zaldavik.drama;

import java.util.HashMap;

/** The adapters of an ad unit's scripts, kept by the name of their ad type. */
public final class AdapterReporter {
    public final HashMap adapters = new HashMap();

    public final synchronized void register(BridgeContext adapter, String name) {
        this.adapters.put(name, adapter);
    }
}
