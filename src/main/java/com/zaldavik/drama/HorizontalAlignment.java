package com.zaldavik.drama;

/** Horizontal alignment of an element; value is its JSON name. */
public enum HorizontalAlignment {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    START("start"),
    END("end");

    public static final EnumConverter FROM_STRING = EnumConverter.Companion.getHorizontalAlignParser();
    public static final EnumConverter converter = FROM_STRING;
    public static final EnumConverter CONVERTER = FROM_STRING;
    public static final EnumConverter TO_STRING = EnumConverter.Companion.getHorizontalAlignFormatter();

    public final String value;

    HorizontalAlignment(String value) {
        this.value = value;
    }
}
