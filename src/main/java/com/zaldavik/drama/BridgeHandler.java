package com.zaldavik.drama;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Receives the JSON messages of a web page's bridge, each with the view it came from and the
 * activity (target) that hosts it. Handlers are chained ({@link AbstractEventHandler#next}) and
 * wrapped ({@link ExecutionContext}, {@link AdWebBridge}, {@link SizeResolver}).
 */
public interface BridgeHandler {
    void onJsonViewBound(JSONObject json, View view, Object target);

    void onJsonViewBoundWithAd(JSONObject json, View view, EmptyMarker3 ad, Object target);

    void onJsonWebViewBound(JSONObject json, WebView webView, Object target);

    void onJsonWebViewBoundWithAd(JSONObject json, WebView webView, BridgeListener listener, Object target);

    void onJsonViewAttached(JSONObject json, View view, Object target);

    void onJsonWebViewUpdated(JSONObject json, WebView webView, Object target);

    void onJsonWebViewAttached(JSONObject json, WebView webView, Object target);

    void onJsonWebViewUpdatedWithAd(JSONObject json, WebView webView, EmptyMarker3 ad, Object target);
}
