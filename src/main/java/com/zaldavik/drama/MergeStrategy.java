/*
 * Three merge modes, each holding its lowercase string form, plus two shared EnumConverter
 * instances exposed as statics.
 */
package com.zaldavik.drama;

public enum MergeStrategy {
    DEFAULT("default"),
    MERGE("merge"),
    EXCLUDE("exclude");

    public static final EnumConverter defaultStrategy = EnumConverter.overflowModeFormatter;
    public static final EnumConverter excludeStrategy = EnumConverter.overflowModeParser;
    public final String value;

    MergeStrategy(String value) {
        this.value = value;
    }
}
