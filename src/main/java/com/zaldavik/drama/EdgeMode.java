/*
 * Lists two edge modes, each with a lowercase label, and exposes two shared EnumConverter
 * instances as the defaults.
 */
package com.zaldavik.drama;

public enum EdgeMode {
    CLAMP("clamp"),
    RING("ring");

    public static final EnumConverter defaultStart = EnumConverter.fillModeFormatter;
    public static final EnumConverter defaultEnd = EnumConverter.fillModeParser;

    public final String label;

    EdgeMode(String str) {
        this.label = str;
    }
}
