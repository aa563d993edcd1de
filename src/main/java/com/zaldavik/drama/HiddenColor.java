package com.zaldavik.drama;

import android.graphics.Color;

/**
 * Colours that the app keeps as hidden values: the stand-in decoder gives "" or the payload's bytes, which
 * are no colour, so the caller's placeholder colour stands in their place.
 */
public final class HiddenColor {
    private HiddenColor() {
    }

    public static int parse(String text, int placeholder) {
        try {
            return Color.parseColor(text);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException hidden) {
            return placeholder;
        }
    }
}
