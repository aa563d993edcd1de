package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

/** The ad quality monitor's hooks for one ad network: the functions of the network's ads it can call. */
public final class AdRequestHandlerImpl extends AdRequestHandler2 {
    public AdRequestHandlerImpl(String name) {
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
        functions.put(StringFog.decrypt("", ""), new ApsAdFormatExtractor(this));
        functions.put(StringFog.decrypt("", ""), new BidIdExtractor(this));
        functions.put(StringFog.decrypt("", ""), new BidResponseCridFunction(this));
        functions.put(StringFog.decrypt("", ""), new DtbFetchFactoryProvider(this));
        functions.put(StringFog.decrypt("", ""), new DtbSizeSettingsFunction(this));
        functions.put(StringFog.decrypt("", ""), new InterstitialSizeFunction(this));
        functions.put(StringFog.decrypt("", ""), new RenderingMapExtractor(this));
        functions.put(StringFog.decrypt("", ""), new ThreadPoolTaskFactory(this, 0));
        functions.put(StringFog.decrypt("", ""), new ThreadPoolTaskFactory(this, 1));
        return functions;
    }

    /**
     * A hooked object of the network's SDK (its fetch managers' map, its thread pool) was called: the
     * arguments are kept under the call's name, as AdHolder.reportEvent keeps a listener's, for the monitor to read.
     */
    public final void onInvoke(ValueProvider source, ExecutionContext context, String call, Object[] args) {
        invocations.put(call, args);
    }

    public final HashMap invocations = new HashMap();

    /** The monitor looks up none of this network's classes. */
    @Override
    public final Class resolveClass(String key) {
        return null;
    }
}
