package com.zaldavik.drama;

/** Easing of an animation; kind is its JSON name. */
public enum EasingType {
    LINEAR("linear"),
    EASE("ease"),
    EASE_IN("ease_in"),
    EASE_OUT("ease_out"),
    EASE_IN_OUT("ease_in_out"),
    SPRING("spring");

    public static final EnumParsers FROM_STRING = EnumParsers.Companion.getEasingParser();
    public static final EnumParsers READER = FROM_STRING;
    public static final EnumParsers WRITER = EnumParsers.Companion.getEasingValueGetter();
    public static final EnumParsers valueGetter = WRITER;

    public final String kind;

    EasingType(String kind) {
        this.kind = kind;
    }
}
