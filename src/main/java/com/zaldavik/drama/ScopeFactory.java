package com.zaldavik.drama;

/** Horizontal placement of a container's content; kind is its JSON name. */
public enum ScopeFactory {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    START("start"),
    END("end"),
    SPACE_BETWEEN("space-between"),
    SPACE_AROUND("space-around"),
    SPACE_EVENLY("space-evenly");

    public static final EnumParsers valueGetter = EnumParsers.Companion.getHorizontalAlignmentValueGetter();

    public final String kind;

    ScopeFactory(String kind) {
        this.kind = kind;
    }
}
