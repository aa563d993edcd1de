package com.zaldavik.drama;

/**
 * Two orientations, each keeping the lowercase label used as its serialized value; the statics
 * expose TypeChecks writer and reader helpers.
 */
public enum Orientation2 {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    public static final TypeChecks verticalEdge = TypeChecks.ORIENTATION_WRITER;
    public static final TypeChecks horizontalEdge = TypeChecks.ORIENTATION_READER;
    public final String label;

    Orientation2(String str) {
        this.label = str;
    }
}
