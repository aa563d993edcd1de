package com.zaldavik.drama;

/** Blend mode of a tint; kind is its JSON name. */
public enum BlendMode2 {
    SOURCE_IN("source_in"),
    SOURCE_ATOP("source_atop"),
    DARKEN("darken"),
    LIGHTEN("lighten"),
    MULTIPLY("multiply"),
    SCREEN("screen");

    public static final EnumParsers valueGetter = EnumParsers.Companion.getBlendModeValueGetter();

    public final String kind;

    BlendMode2(String kind) {
        this.kind = kind;
    }
}
