package com.zaldavik.drama;

/** Where a script of the ad-quality monitor runs: it resolves the classes the script names, and logs under its tag. */
public final class BridgeContext {
    public ClassResolver classResolver;
    public String tag;
    /** The responder the context's scripts run with (WebViewAdTracker's pipeline dispatches with it). */
    public BridgeResponder responder;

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
