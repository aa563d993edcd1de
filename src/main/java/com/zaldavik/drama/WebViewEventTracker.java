package com.zaldavik.drama;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class WebViewEventTracker
        extends SdkUtils {

    public final BridgeContext tracker;

    public final boolean flag;

    public WebViewEventTracker(
            BridgeContext tracker,
            boolean flag) {
        this.tracker =
                tracker;
        this.flag = flag;
    }

    @Override
    public final void applyDefault(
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
    public final void applyToWebView(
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
    public final void applyToWebViewWithResolver(
            JSONObject obj,
            WebView webView,
            BridgeListener resolver,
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
    public final void applyToWebViewNoResolver(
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
    public final void applyLayout(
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
    public final void applyVariant(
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
    public final void applyWithStateAndView(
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
    public final void applyWithStateAndResolver(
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
    public final void bindWithResolver(
            JSONObject obj,
            WebView webView,
            EmptyMarker3 emptyMarker3,
            Object obj2) {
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
    public final void bindViewWithState(
            JSONObject obj,
            View hostView,
            EmptyMarker3 emptyMarker3,
            Object obj2) {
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
    public final void bindWebViewWithResolver(
            JSONObject obj,
            WebView webView,
            BridgeListener resolver,
            Object objView) {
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

    public final void trackEvent(String eventType, JSONObject obj, WebView webView, Object resolver, View view) {
        String fullEvent = AbstractHolderBase.appendDecrypted("", "", eventType, new StringBuilder());
        List<Object> params = Arrays.asList(obj, webView, resolver, view);
        BridgeContext.dispatch(tracker, fullEvent, flag, false, params);
    }
}
