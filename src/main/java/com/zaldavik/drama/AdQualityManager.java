package com.zaldavik.drama;

import org.json.JSONObject;

/**
 * The app's copy of the ad-quality SDK's manager as {@link CallbackRunner} drives it: its protocol values, the events
 * it sends (kept: the SDK's server is not in the tree) and its initialization state.
 */
public final class AdQualityManager {
    public final ProtocolValueStore protocolValues = new ProtocolValueStore();
    public boolean initialized;
    public String lastEventName;
    public JSONObject lastEventParams;

    /** Sends the event [name] with [params]: the manager keeps the last one. */
    public void sendEvent(String name, JSONObject params, Object extra, Object callback) {
        this.lastEventName = name;
        this.lastEventParams = params;
    }

    /** Initializes [manager]: it is initialized from then on. */
    public static void initialize(AdQualityManager manager) {
        manager.initialized = true;
    }

    /** [manager]'s initialization failed: it is not initialized. */
    public static void onInitializeFailed(AdQualityManager manager) {
        manager.initialized = false;
    }
}
