/*
 * Exposes NONE, a constant that the static initializer sets to zero when the class loads.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public abstract class Constants3 {

    public static final int NONE;

    static {
        NONE = 0;
        StringFog.decrypt("", "");
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
