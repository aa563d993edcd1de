package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

/** The ad quality monitor's hooks for one ad network: the functions of the network's ads it can call. */
public final class AdConfigHolder extends AdRequestHandler2 {
    /** The ad price settings ([SizeResolver.getValueForMode]). */
    public static final PriceSettings config = new PriceSettings();

    public AdConfigHolder(String name) {
        super(name);
    }

    /** The network's SDK does not tell its version to the monitor. */
    @Override
    public final String getSdkVersion() {
        return null;
    }

    @Override
    public final HashMap createFunctions() {
        HashMap functions = new HashMap();
        functions.put(StringFog.decrypt("", ""), new TTAdConfigDataExtractor(this));
        functions.put(StringFog.decrypt("", ""), new TtAppIdFunction(this));
        return functions;
    }

    /** The monitor looks up none of this network's classes. */
    @Override
    public final Class resolveClass(String key) {
        return null;
    }
}
