/*
 * Starts a BaseState in a fixed reset state: the inherited counters and flags become zero or
 * false, and this class's fields become ready, empty and at position -1. entries is initialized
 * before the constructor body runs, so clear() always has a list.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class ConfigHolder2 extends BaseState {

    static {
        StringFog.decrypt("", "");
    }

    public ConfigHolder2() {
        type = 0;
        index = 0;
        finished = false;
        depth = 0;
        valueClass = null;
        size = 0;
        ready = true;
        entries.clear();
        extras = null;
        position = -1;
    }

    public boolean ready;
    public int size;
    public List extras;
    public Class valueClass;
    public int position;
    public final ArrayList entries = new ArrayList();
}
