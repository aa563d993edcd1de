package com.zaldavik.drama;

/** Wrapping of a container's items; kind is its JSON name. */
public enum WrapMode {
    WRAP("wrap"),
    NO_WRAP("no_wrap");

    public static final EnumParsers valueGetter = EnumParsers.Companion.getWrapModeValueGetter();

    public final String kind;

    WrapMode(String kind) {
        this.kind = kind;
    }
}
