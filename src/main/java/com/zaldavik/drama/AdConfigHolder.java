package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

/** The ad quality monitor's hooks for one ad network: the functions of the network's ads it can call. */
public final class AdConfigHolder extends AdRequestHandler2 {
    /** The ad price settings ([SizeResolver.getValueForMode]). */
    public static final PriceSettings config = new PriceSettings();

    /** The key of an ad unit's registry in its configuration JSON (a hidden value). */
    public static final String REGISTRY_KEY = StringFog.decrypt("", "");

    /** An ad unit's configuration as the monitor reads it (AdQualityTask): session, ad name, JSON, registry, scope, ad types. */
    public String sessionId;
    public String adName;
    public JSONObject json = new JSONObject();
    public Registry registry;
    public final BridgeResponder responder = new BridgeResponder(new HashMap(), null, false);
    public final HashMap types = new HashMap();

    public final BridgeResponder bridgeResponder() {
        return this.responder;
    }

    public final HashMap adTypes() {
        return this.types;
    }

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
