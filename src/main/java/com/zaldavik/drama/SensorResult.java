package com.zaldavik.drama;

import java.util.List;

/** What a DataCollector collected: its readings as JSON (or an error), the flag codes it raised, and whether none was raised. */
public final class SensorResult {
    public final String data;
    public final String error;
    public final List<Integer> flags;
    public final boolean clean;

    public SensorResult(String data, String error, List<Integer> flags, boolean clean) {
        this.data = data;
        this.error = error;
        this.flags = flags;
        this.clean = clean;
    }
}
