/*
 * Turns SizeResolver hooks into tracked bridge events. Each apply and onJson override passes an
 * event name from StringFog.decrypt, the JSON object, the WebView, an optional listener or
 * resolver, and a View to trackEvent. trackEvent builds the full event name through
 * AbstractHolderBase.appendDecrypted and hands it to BridgeContext.dispatch, together with the
 * tracker, the flag and the four values. reportError bypasses this path and only logs.
 */
package com.zaldavik.drama;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewEventTracker
        extends SizeResolver {

    /**
     * Passed unchanged as the first argument of every dispatch.
     */
    public final BridgeContext tracker;

    /**
     * Forwarded as the third dispatch argument; the fourth argument is always false.
     */
    public final boolean flag;

    public WebViewEventTracker(
            BridgeContext tracker,
            boolean flag) {
        this.tracker =
                tracker;
        this.flag = flag;
    }

    @Override
    public final void applyDefaultToWebView(
            JSONObject obj,
            WebView webView,
            View view) {
        // Hooks that receive no listener pass null in the resolver slot, so the parameter list
        // always has four entries.
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                null,
                view);
    }

    @Override
    public final void applyStateToWebView(
            JSONObject obj,
            WebView webView,
            View view) {
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                null,
                view);
    }

    @Override
    public final void applyWithStateToWebView(
            JSONObject obj,
            WebView webView,
            BridgeListener resolver,
            View view) {
        // The BridgeListener takes the resolver slot, third in the parameter list.
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                resolver,
                view);
    }

    @Override
    public final void applyVisibilityToWebView(
            JSONObject obj,
            WebView webView,
            View view) {
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                null,
                view);
    }

    @Override
    public final void applyLayoutToWebView(
            JSONObject obj,
            WebView webView,
            View view) {
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                null,
                view);
    }

    @Override
    public final void applyStyleToWebView(
            JSONObject obj,
            WebView webView,
            View view) {
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                null,
                view);
    }

    @Override
    public final void applyVariantToWebView(
            JSONObject obj,
            WebView webView,
            EmptyMarker3 resolver,
            View view) {
        // EmptyMarker3 resolvers share the same slot as BridgeListener ones, which is why
        // trackEvent types that slot as Object.
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                resolver,
                view);
    }

    @Override
    public final void applyWithResolverToWebView(
            JSONObject obj,
            WebView webView,
            EmptyMarker3 resolver,
            View view) {
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                resolver,
                view);
    }

    @Override
    public final void onJsonWebViewUpdatedWithAd(
            JSONObject obj,
            WebView webView,
            EmptyMarker3 emptyMarker3,
            Object obj2) {
        // obj2 must be a View, or the cast throws ClassCastException before anything is
        // dispatched.
        View view = (View) obj2;
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                emptyMarker3,
                view);
    }

    @Override
    public final void onJsonViewBoundWithAd(
            JSONObject obj,
            View hostView,
            EmptyMarker3 emptyMarker3,
            Object obj2) {
        // The host View must actually be a WebView, or this cast throws ClassCastException.
        WebView webView = (WebView) hostView;
        View view = (View) obj2;
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                emptyMarker3,
                view);
    }

    @Override
    public final void onJsonWebViewBoundWithAd(
            JSONObject obj,
            WebView webView,
            BridgeListener resolver,
            Object objView) {
        // objView must be a View, or the cast throws before dispatch.
        View view = (View) objView;
        this.trackEvent(
                StringFog.decrypt(
                        "",
                        ""),
                obj,
                webView,
                resolver,
                view);
    }

    /** Logs a failure of the bridge. */
    @Override
    public final void reportError(String message) {
        // The message goes only to Logger2.logger and is not dispatched through BridgeContext.
        Logger2.logger.log(message);
    }

    /**
     * Every apply and onJson hook funnels through this method, so a change here affects all
     * tracked events at once.
     */
    public final void trackEvent(String eventType, JSONObject obj, WebView webView, Object resolver, View view) {
        // eventType is the third input to appendDecrypted, after two decrypt inputs, and a new
        // StringBuilder serves as the buffer; the result names the dispatched event.
        String fullEvent = AbstractHolderBase.appendDecrypted("", "", eventType, new StringBuilder());
        // Arrays.asList keeps the order object, WebView, resolver, View and accepts null entries,
        // so receivers can read each value by position.
        List<Object> params = Arrays.asList(obj, webView, resolver, view);
        // dispatch is static and takes the tracker explicitly; false is passed as its fourth
        // argument on every call from this class.
        BridgeContext.dispatch(tracker, fullEvent, flag, false, params);
    }
}
