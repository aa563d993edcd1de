package com.zaldavik.drama;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** What attaches the ad-quality monitor to an ad's views ({@link JsBridgeTask} kinds 0, 1 and the default). */
public interface ViewEventHandler {
    void attachWebView(JSONObject data, WebView webView, ViewConfig config, KeyEvent.Callback callback);

    void attachView(JSONObject data, View view, ViewConfig config, KeyEvent.Callback callback);

    void attachWebViewWithConfig(JSONObject data, WebView webView, WebConfig config, KeyEvent.Callback callback);
}
