/*
 * Funnels the many view and web-view event callbacks of BridgeHandler and ViewEventHandler into
 * dispatch, which calls BridgeContext.dispatchCall on the stored sender. Each callback passes a
 * name from StringFog.decrypt, the JSON payload, the view, an optional target or config object,
 * and the activity. The onJson* and attach* entry points either delegate to the named on*Event
 * methods or call dispatch directly, so every path ends in the same call. Entry points that
 * receive the activity as Object or KeyEvent.Callback cast it to Activity first.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds no per-event state; both fields are fixed at construction and reused for every dispatch.
 */
public final class JsonActionHandler extends BaseAction implements BridgeHandler, ViewEventHandler {
    public final BridgeContext sender;
    /**
     * Passed unchanged as the third argument of every dispatchCall.
     */
    public final boolean enabled;

    public JsonActionHandler(BridgeContext bridgeContext, boolean enabled) {
        this.sender = bridgeContext;
        this.enabled = enabled;
    }

    @Override
    public final void onViewTargetEvent(JSONObject jSONObject, View view, CallbackTarget target, Object obj) {
        // Throws ClassCastException before dispatching if obj is not an Activity.
        Activity activity = (Activity) obj;
        dispatch(StringFog.decrypt("", ""), jSONObject, view, target, activity);
    }

    @Override
    public final void onWebViewTargetActivityEvent(JSONObject jSONObject, WebView webView, CallbackTarget target, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, target, activity);
    }

    @Override
    public final void onWebViewWebTargetEvent(JSONObject jSONObject, WebView webView, WebCallbackTarget target, Object obj) {
        Activity activity = (Activity) obj;
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, target, activity);
    }

    @Override
    public final void onWebViewEvent(JSONObject jSONObject, WebView webView, Activity activity) {
        // Callbacks without a target object pass null in that slot, so the argument list keeps its
        // four positions.
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onViewEvent(JSONObject jSONObject, View view, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    @Override
    public final void onSecondaryWebViewEvent(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, null, activity);
    }

    @Override
    public final void onViewTargetActivityEvent(JSONObject jSONObject, View view, CallbackTarget target, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, view, target, activity);
    }

    @Override
    public final void onWebViewWebTargetActivityEvent(JSONObject jSONObject, WebView webView, WebCallbackTarget target, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, target, activity);
    }

    @Override
    public final void onTertiaryWebViewEvent(JSONObject jSONObject, WebView webView, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, null, activity);
    }

    /**
     * Builds the call name by appending the decrypted name to a fresh StringBuilder through
     * AbstractHolderBase.appendDecrypted. It then forwards enabled, a fixed false and the
     * arguments.
     */
    public final void dispatch(String name, JSONObject jSONObject, View view, Object obj, Activity activity) {
        // Arrays.asList gives a fixed-size list of exactly four entries in the order json, view,
        // target, activity; null entries are allowed.
        BridgeContext.dispatchCall(this.sender, AbstractHolderBase.appendDecrypted("", "",
                name, new StringBuilder()), this.enabled, false, Arrays.asList(jSONObject, view, obj, activity));
    }

    @Override
    public final void onWebViewTargetEvent(JSONObject jSONObject, WebView webView, CallbackTarget target, Object obj) {
        Activity activity = (Activity) obj;
        dispatch(StringFog.decrypt("", ""), jSONObject, webView, target, activity);
    }

    @Override
    public final void onSecondaryViewEvent(JSONObject jSONObject, View view, Activity activity) {
        dispatch(StringFog.decrypt("", ""), jSONObject, view, null, activity);
    }

    // The same handler as a BridgeHandler / ViewEventHandler (ForwardingWebViewHandler's tasks call it under these names).
    @Override
    public final void onJsonViewBound(JSONObject json, View view, Object target) {
        // Delegates instead of dispatching directly, so the name used is the one chosen by
        // onSecondaryViewEvent.
        onSecondaryViewEvent(json, view, (Activity) target);
    }

    @Override
    public final void onJsonViewAttached(JSONObject json, View view, Object target) {
        onViewEvent(json, view, (Activity) target);
    }

    @Override
    public final void onJsonWebViewBound(JSONObject json, WebView webView, Object target) {
        onSecondaryWebViewEvent(json, webView, (Activity) target);
    }

    @Override
    public final void onJsonWebViewAttached(JSONObject json, WebView webView, Object target) {
        onWebViewEvent(json, webView, (Activity) target);
    }

    @Override
    public final void onJsonWebViewUpdated(JSONObject json, WebView webView, Object target) {
        // Maps to the tertiary web-view handler, whereas onJsonWebViewAttached maps to
        // onWebViewEvent.
        onTertiaryWebViewEvent(json, webView, (Activity) target);
    }

    @Override
    public final void onJsonViewBoundWithAd(JSONObject json, View view, EmptyMarker3 ad, Object target) {
        // The ad or listener object takes the target slot in the argument list.
        dispatch(StringFog.decrypt("", ""), json, view, ad, (Activity) target);
    }

    @Override
    public final void onJsonWebViewBoundWithAd(JSONObject json, WebView webView, BridgeListener listener, Object target) {
        dispatch(StringFog.decrypt("", ""), json, webView, listener, (Activity) target);
    }

    @Override
    public final void onJsonWebViewUpdatedWithAd(JSONObject json, WebView webView, EmptyMarker3 ad, Object target) {
        dispatch(StringFog.decrypt("", ""), json, webView, ad, (Activity) target);
    }

    @Override
    public final void attachWebView(JSONObject data, WebView webView, ViewConfig config, KeyEvent.Callback callback) {
        // config fills the target slot, and the KeyEvent.Callback must be an Activity or the cast
        // throws.
        dispatch(StringFog.decrypt("", ""), data, webView, config, (Activity) callback);
    }

    @Override
    public final void attachView(JSONObject data, View view, ViewConfig config, KeyEvent.Callback callback) {
        dispatch(StringFog.decrypt("", ""), data, view, config, (Activity) callback);
    }

    @Override
    public final void attachWebViewWithConfig(JSONObject data, WebView webView, WebConfig config, KeyEvent.Callback callback) {
        dispatch(StringFog.decrypt("", ""), data, webView, config, (Activity) callback);
    }
}
