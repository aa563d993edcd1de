/*
 * Base for a chain of BridgeHandler callbacks. Each of the eight view and WebView events does
 * three things in order: it fills in any missing id and timestamp on the event JSON, logs the JSON
 * with the concrete class name, and then passes the same JSON and arguments to the next handler.
 * When next is null, the event ends at a DramaShareAdCallbacks that this handler owns. Subclasses
 * supply only buildId. Six entry points are final, so only the two plain view callbacks can be
 * overridden. The JSON object is changed in place, so later handlers see the added fields.
 */
package com.zaldavik.drama;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventHandler implements BridgeHandler {

    public static final String LOG_TAG = StringFog.decrypt("", "");
    /**
     * End of the chain whenever next is null. Each instance creates its own.
     */
    public final DramaShareAdCallbacks defaultHandler = new DramaShareAdCallbacks();
    /**
     * Next link in the chain. It can be reassigned at any time, and null routes events to
     * defaultHandler.
     */
    public BridgeHandler next;


    @Override
    public void onJsonViewBound(JSONObject json, View view, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        // Resolved on every call rather than cached, so a new value of next applies from the
        // following event on.
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonViewBound(json, view, target);
    }

    @Override
    public void onJsonViewAttached(JSONObject json, View view, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonViewAttached(json, view, target);
    }

    @Override
    public final void onJsonViewBoundWithAd(JSONObject json, View view, EmptyMarker3 ad, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonViewBoundWithAd(json, view, ad, target);
    }

    @Override
    public final void onJsonWebViewBound(JSONObject json, WebView w, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonWebViewBound(json, w, target);
    }

    @Override
    public final void onJsonWebViewUpdated(JSONObject json, WebView w, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonWebViewUpdated(json, w, target);
    }

    @Override
    public final void onJsonWebViewUpdatedWithAd(JSONObject json, WebView w, EmptyMarker3 ad, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonWebViewUpdatedWithAd(json, w, ad, target);
    }

    @Override
    public final void onJsonWebViewAttached(JSONObject json, WebView w, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonWebViewAttached(json, w, target);
    }

    @Override
    public final void onJsonWebViewBoundWithAd(JSONObject json, WebView w, BridgeListener ad, Object target) {
        addDefaults(json, target);
        logHandler(StringFog.decrypt("", ""), json);
        BridgeHandler current = next == null ? defaultHandler : next;
        current.onJsonWebViewBoundWithAd(json, w, ad, target);
    }

    /**
     * Adds ID and TIMESTAMP only when they are absent, so values set earlier in the chain, or by
     * the caller, are kept. The id comes from buildId(target), and the timestamp is the current
     * epoch time in milliseconds. A JSONException is logged and swallowed, so the event is still
     * forwarded with whatever fields were added before the failure.
     */
    public final void addDefaults(JSONObject json, Object target) {
        try {
            if (!json.has(EventKeys.ID))
                json.put(EventKeys.ID, buildId(target));

            if (!json.has(EventKeys.TIMESTAMP)) {
                String zone = TimeUtils.ZONE;
                long now = Calendar.getInstance().getTimeInMillis();
                json.put(EventKeys.TIMESTAMP, now);
            }
        } catch (JSONException e) {
            StringFog.decrypt("", "");
            DebugLog.error(LOG_TAG, LOG_TAG, null, false);
        }
    }

    /**
     * Called after addDefaults, so the logged JSON already carries the id and timestamp.
     */
    public final void logHandler(String type, JSONObject json) {
        TextConcat.concat("", "", type, new StringBuilder().append(getClass().getName()));
        DebugLog.debug(LOG_TAG, LOG_TAG, json, false);
    }

    /**
     * Supplies the ID for an event about target. It is called only when the JSON lacks an ID, and
     * at most once per callback.
     */
    public abstract String buildId(Object target);
}
