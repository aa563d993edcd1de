package com.zaldavik.drama;

/** Anchor point of a tooltip; jsonValue is its JSON name. */
public enum Anchor {
    LEFT("left"),
    TOP_LEFT("top-left"),
    TOP("top"),
    TOP_RIGHT("top-right"),
    RIGHT("right"),
    BOTTOM_RIGHT("bottom-right"),
    BOTTOM("bottom"),
    BOTTOM_LEFT("bottom-left"),
    CENTER("center");

    public final String jsonValue;

    Anchor(String jsonValue) {
        this.jsonValue = jsonValue;
    }
}
