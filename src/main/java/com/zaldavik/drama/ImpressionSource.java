package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

/** The ad quality monitor's hooks for one ad network: the functions of the network's ads it can call. */
public final class ImpressionSource extends AdRequestHandler2 {
    public ImpressionSource(String name) {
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
        functions.put(StringFog.decrypt("", ""), new AdapterConfigResolver(this));
        functions.put(StringFog.decrypt("", ""), new AppIdReader(this));
        functions.put(StringFog.decrypt("", ""), new CampaignIdExtractor(this));
        functions.put(StringFog.decrypt("", ""), new CreativeIdExtractor(this));
        functions.put(StringFog.decrypt("", ""), new DemandSourceGetter(this));
        functions.put(StringFog.decrypt("", ""), new ImpressionDataConverter(this));
        functions.put(StringFog.decrypt("", ""), new ImpressionVariantIdExtractor(this));
        functions.put(StringFog.decrypt("", ""), new MediationManagerFunction(this));
        functions.put(StringFog.decrypt("", ""), new PlacementTypeExtractor(this));
        functions.put(StringFog.decrypt("", ""), new PlacementTypeReader(this));
        return functions;
    }

    /** The monitor looks up none of this network's classes. */
    @Override
    public final Class resolveClass(String key) {
        return null;
    }
}
