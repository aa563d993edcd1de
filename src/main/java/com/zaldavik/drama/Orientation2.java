package com.zaldavik.drama;

public enum Orientation2 {
    VERTICAL("vertical"),
    HORIZONTAL("horizontal");

    public static final EnumConverter verticalEdge = EnumConverter.ORIENTATION_WRITER;
    public static final EnumConverter horizontalEdge = EnumConverter.ORIENTATION_READER;
    public final String label;

    Orientation2(String str) {
        this.label = str;
    }
}
