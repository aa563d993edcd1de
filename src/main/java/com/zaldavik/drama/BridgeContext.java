package com.zaldavik.drama;

/** Where a script of the ad-quality monitor runs: it resolves the classes the script names, and logs under its tag. */
public final class BridgeContext {
    public ClassResolver classResolver;
    public String tag;
    /** The responder the context's scripts run with (WebViewAdTracker's pipeline dispatches with it). */
    public BridgeResponder responder;

    // An adapter of an ad unit's scripts (AdQualityTask): the ad types it handles (hidden values), its unit, session,
    // settings, state, scope, event params, the objects and states of its ads, its tracking and confirm steps
    public static final String TYPE_SHOW = com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    public static final String TYPE_OPEN = com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    public static final String TYPE_TRACK = com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    public static final String TYPE_PLAY = com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    public static final String TYPE_CONFIRM = com.ironsource.adqualitysdk.sdk.StringFog.decrypt("", "");
    public CacheOwner owner;
    public String sessionId;
    public UnitSettings settings;
    public AdUnitState holder;
    public final EventParams eventParams = new EventParams();
    public final java.util.HashMap objects = new java.util.HashMap();
    public final java.util.HashMap states = new java.util.HashMap();
    public TrackingCallback trackingCallback;
    public com.facebook.internal.Z2z confirmTask;

    public BridgeContext() {
    }

    public BridgeContext(CacheOwner owner, String sessionId, UnitSettings settings, AdUnitState holder, BridgeResponder responder) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.settings = settings;
        this.holder = holder;
        this.responder = responder;
    }

    public final String getKey() {
        return this.sessionId;
    }

    public final org.json.JSONObject getObject(String token) {
        return (org.json.JSONObject) this.objects.get(token);
    }

    public final void setState(String type, AdItem item) {
        this.states.put(type, item);
    }

    public final java.util.ArrayList getList(Object data) {
        return data instanceof java.util.List ? new java.util.ArrayList((java.util.List) data) : new java.util.ArrayList();
    }

    public String getTag() {
        return this.tag;
    }

    /** Hands an event and its arguments to the context: logged under its tag. */
    public static void dispatch(BridgeContext context, String event, boolean first, boolean second, java.util.List args) {
        android.util.Log.d(context.tag, event + " " + args);
    }

    /** The dispatch the monitor's action hooks call: the same hand-over as dispatch. */
    public static void dispatchCall(BridgeContext context, String event, boolean first, boolean second, java.util.List args) {
        dispatch(context, event, first, second, args);
    }

    /** Whether events of {@code activity} are heard: its class is not among {@code excluded}. */
    public static boolean isAllowed(BridgeContext context, android.app.Activity activity, java.util.List excluded) {
        return !excluded.contains(activity.getClass().getName());
    }

    /** Hands a result event to the context, as {@link #dispatch}. */
    public static void dispatchResult(BridgeContext context, String event, boolean first, boolean second, java.util.List args) {
        dispatch(context, event, first, second, args);
    }
}
