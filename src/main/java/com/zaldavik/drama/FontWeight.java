/*
 * Lists four font weights, each paired with its lowercase string name, plus static aliases for two
 * TypeChecks family constants.
 */
package com.zaldavik.drama;

public enum FontWeight {
    LIGHT("light"), MEDIUM("medium"), REGULAR("regular"), BOLD("bold");

    public final String cssName;

    public static final TypeChecks sansFamily = TypeChecks.SANS_FAMILY;

    public static final TypeChecks serifFamily = TypeChecks.SERIF_FAMILY;

    FontWeight(String cssName) {
        this.cssName = cssName;
    }
}
