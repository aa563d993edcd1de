package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's copy of the ad-quality SDK's manager as {@link CallbackRunner} drives it: its protocol values, the events
 * it sends (kept: the SDK's server is not in the tree) and its initialization state.
 */
public final class AdQualityManager {
    public final ProtocolValueStore protocolValues = new ProtocolValueStore();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public String lastEventName;
    public JSONObject lastEventParams;

    /** Sends the event [name] with [params]: the manager keeps the last one. */
    public void sendEvent(String name, JSONObject params, Object extra, Object callback) {
        this.lastEventName = name;
        this.lastEventParams = params;
    }

    /** Initializes [manager]: it is initialized from then on. */
    public static void initialize(AdQualityManager manager) {
        manager.initialized.set(true);
    }

    /** [manager]'s initialization failed: it is not initialized. */
    public static void onInitializeFailed(AdQualityManager manager) {
        manager.initialized.set(false);
    }

    // As AdQualityTask drives it: whether its start began or stopped, the status messages and event objects kept by
    // session id, the execution context scripts run in, the listener of its start and the lists it was given
    public static final String TAG = StringFog.decrypt("", "");
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public boolean initStarted;
    // Whether the configuration is loaded from the chain of endpoints rather than the default one
    public boolean endpointChain;
    public final HashMap pendingMap = new HashMap();
    public final HashMap eventMap = new HashMap();
    public final HashMap lists = new HashMap();
    public ExecutionContext executionContext;
    public ListenerHolder listener;

    public final boolean useEndpointChain() {
        return this.endpointChain;
    }

    /** Drops the kept status messages, so that each session's status is reported again. */
    public static void refreshAll(AdQualityManager manager) {
        synchronized (manager) {
            manager.pendingMap.clear();
        }
    }

    /** The event object of an ad unit: its ad name under the monitor's (hidden) key. */
    public static JSONObject buildEventObject(AdQualityManager manager, CacheOwner owner) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringFog.decrypt("", ""), owner.config.adName);
        } catch (JSONException ignored) {
        }
        return object;
    }

    public final void putList(String title, ArrayList list) {
        synchronized (this) {
            this.lists.put(title, list);
        }
    }
}
