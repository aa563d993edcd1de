package com.zaldavik.drama;

/** Vertical alignment of an element; value is its JSON name. */
public enum VerticalAlignment {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline");

    public static final EnumConverter FROM_STRING = EnumConverter.Companion.getVerticalAlignParser();
    public static final EnumConverter converter = FROM_STRING;
    public static final EnumConverter CONVERTER = FROM_STRING;
    public static final EnumConverter TO_STRING = EnumConverter.Companion.getVerticalAlignFormatter();

    public final String value;

    VerticalAlignment(String value) {
        this.value = value;
    }
}
