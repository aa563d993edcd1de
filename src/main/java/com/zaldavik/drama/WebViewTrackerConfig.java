/*
 * Immutable name and active flag, plus a static registry slot and a default key decoded once when
 * the class loads.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class WebViewTrackerConfig {
    /**
     * Public, static and not final, so it stays null until something assigns it, and any caller
     * can replace it.
     */
    public static Registry registry;
    /**
     * This field initializer runs before the static block below, since static initializers run in
     * textual order.
     */
    public static final String defaultKey = StringFog.decrypt("", "");
    public final String name;
    public final boolean active;

    // Decodes further values whose results are not kept.
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public WebViewTrackerConfig(String name, boolean active) {
        this.name = name;
        this.active = active;
    }
}
