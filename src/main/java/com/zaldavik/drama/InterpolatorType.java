package com.zaldavik.drama;

/** Kind of an appearance animation; value is its JSON name. */
public enum InterpolatorType {
    FADE("fade"),
    TRANSLATE("translate"),
    SCALE("scale"),
    NATIVE("native"),
    SET("set"),
    NO_ANIMATION("no_animation");

    public final String value;

    InterpolatorType(String value) {
        this.value = value;
    }
}
