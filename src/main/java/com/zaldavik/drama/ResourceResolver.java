package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

/** The ad quality monitor's hooks for one ad network: the functions of the network's ads it can call. */
public final class ResourceResolver extends AdRequestHandler2 {
    public ResourceResolver(String name) {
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
        functions.put(StringFog.decrypt("", ""), new BeaconUriHandler(this));
        functions.put(StringFog.decrypt("", ""), new ClickThroughExtractor(this));
        functions.put(StringFog.decrypt("", ""), new ClickUrlHandler(this));
        functions.put(StringFog.decrypt("", ""), new CreativeIdExtractor2(this));
        functions.put(StringFog.decrypt("", ""), new CreativeIdFunction(this));
        functions.put(StringFog.decrypt("", ""), new InterstitialSessionIdFunction(this));
        functions.put(StringFog.decrypt("", ""), new PublisherIdGetter(this));
        functions.put(StringFog.decrypt("", ""), new RichMediaContentFunction(this));
        functions.put(StringFog.decrypt("", ""), new ScenarioResourceProvider(this));
        functions.put(StringFog.decrypt("", ""), new VastResponseParser(this));
        return functions;
    }

    /** The monitor looks up none of this network's classes. */
    @Override
    public final Class resolveClass(String key) {
        return null;
    }
}
