package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

/** The ad quality monitor's hooks for one ad network: the functions of the network's ads it can call. */
public final class AdObjectProvider extends AdRequestHandler2 {
    public AdObjectProvider(String name) {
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
        functions.put(StringFog.decrypt("", ""), new AdIdGetter(this));
        functions.put(StringFog.decrypt("", ""), new AdVideoExtractor(this));
        functions.put(StringFog.decrypt("", ""), new AdmFunction(this));
        functions.put(StringFog.decrypt("", ""), new AdomainHandler(this));
        functions.put(StringFog.decrypt("", ""), new BannerExtProtoExtractor(this));
        functions.put(StringFog.decrypt("", ""), new DisplayBannerExtractor(this));
        functions.put(StringFog.decrypt("", ""), new InterstitialListenerSetter(this));
        functions.put(StringFog.decrypt("", ""), new VideoAdmGetter(this));
        return functions;
    }

    /** The monitor looks up none of this network's classes. */
    @Override
    public final Class resolveClass(String key) {
        return null;
    }
}
