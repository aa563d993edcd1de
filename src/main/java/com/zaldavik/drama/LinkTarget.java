/*
 * Link target constants for the HTML-style "_self" and "_blank" strings, plus two shared
 * EnumConverter constants.
 */
package com.zaldavik.drama;

public enum LinkTarget {
    SELF("_self"),
    BLANK("_blank");

    public final String value;

    LinkTarget(String value) {
        this.value = value;
    }

    public static final EnumConverter DEFAULT_TARGET = EnumConverter.linkTargetFormatter;
    public static final EnumConverter FALLBACK_TARGET = EnumConverter.linkTargetParser;
}
