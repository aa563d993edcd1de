/*
 * Lists three dimension units, each carrying a suffix string, and exposes two shared UnitConverter
 * constants as defaults.
 */
package com.zaldavik.drama;

public enum DimensionUnit {
    DP(""),
    SP(""),
    PX("");

    public static final UnitConverter DEFAULT_UNIT = UnitConverter.FOR_UNIT;
    public static final UnitConverter DEFAULT_VALUE = UnitConverter.FOR_VALUE;
    public final String suffix;

    DimensionUnit(String suffix) {
        this.suffix = suffix;
    }
}
