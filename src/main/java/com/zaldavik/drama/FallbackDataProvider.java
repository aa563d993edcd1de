/*
 * AdRequestHandler2 with nothing behind it: it reports itself cacheable, offers an empty function
 * map, and resolves no class.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class FallbackDataProvider extends AdRequestHandler2 {
    @Override
    public final boolean isCacheable() {
        return true;
    }

    @Override
    public final String getSdkVersion() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final HashMap createFunctions() {
        return new HashMap();
    }

    @Override
    public final Class resolveClass(String str) {
        // Every name gives null, so callers must handle an unresolved class on every lookup.
        return null;
    }

    public FallbackDataProvider(String str) {
        super(str);
    }
}
