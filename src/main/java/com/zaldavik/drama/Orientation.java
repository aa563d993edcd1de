package com.zaldavik.drama;

/** Orientation of a container; kind is its JSON name. */
public enum Orientation {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    OVERLAP("overlap");

    public static final EnumParsers valueGetter = EnumParsers.Companion.getOrientationValueGetter();

    public final String kind;

    Orientation(String kind) {
        this.kind = kind;
    }
}
