/*
 * Four scaling modes for content, each holding its name in the external API, plus two shared
 * easing validators.
 */
package com.zaldavik.drama;

public enum ContentScaleMode {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT(""),
    STRETCH("stretch");
    
    /**
     * Static shortcuts to the shared DefaultValidators constants, so callers can reach them
     * through this enum.
     */
    public static final DefaultValidators defaultEasing = DefaultValidators.DEFAULT_EASING;
    public static final DefaultValidators fastEasing = DefaultValidators.FAST_EASING;
    public final String apiName;

    ContentScaleMode(String str) {
        this.apiName = str;
    }
}
