package com.zaldavik.drama;

import java.util.HashMap;

/** The ad quality monitor's hooks for Yandex Mobile Ads (MobileAdsProvider): none is known, so it names no function. */
public final class MobileAdsProxy extends AdRequestHandler2 {
    public MobileAdsProxy(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        return null;
    }

    @Override
    public final HashMap createFunctions() {
        return new HashMap();
    }

    @Override
    public final Class resolveClass(String key) {
        return null;
    }
}
