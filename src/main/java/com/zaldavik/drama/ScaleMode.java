/*
 * Three scale modes, each carrying a string value, plus two shared PropertyNames constants exposed
 * on the enum type.
 */
package com.zaldavik.drama;

public enum ScaleMode {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("");

    public static final PropertyNames defaultMode = PropertyNames.DEFAULT_MODE;
    public static final PropertyNames alternateMode = PropertyNames.ALTERNATE_MODE;

    public final String value;

    ScaleMode(String str) {
        this.value = str;
    }
}
