package com.zaldavik.drama;

/** Vertical placement of a container's content; kind is its JSON name. */
public enum VerticalAnchor {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom"),
    BASELINE("baseline"),
    SPACE_BETWEEN("space-between"),
    SPACE_AROUND("space-around"),
    SPACE_EVENLY("space-evenly");

    public static final EnumParsers valueGetter = EnumParsers.Companion.getVerticalAnchorValueGetter();

    public final String kind;

    VerticalAnchor(String kind) {
        this.kind = kind;
    }
}
