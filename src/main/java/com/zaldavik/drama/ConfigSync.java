package com.zaldavik.drama;

import java.util.ArrayList;

/** Applies the monitor's configuration calls; keeps the calls applied. */
public final class ConfigSync {
    public static final ArrayList applied = new ArrayList();

    private ConfigSync() {
    }

    public static synchronized void apply(ScheduledCall.Call call) {
        applied.add(call);
    }
}
