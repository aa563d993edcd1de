package com.zaldavik.drama;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Calls one of three web view methods on the owner, chosen by the mode
 * ({@link ForwardingWebViewHandler}'s second handler, off the main thread).
 */
public final class WebViewActivityTask extends SafeRunnable {

    public final BridgeHandler        owner;
    public final JSONObject           payload;
    public final WebView              webView;
    public final KeyEvent.Callback    callback;
    public final int                  mode;

    public WebViewActivityTask(BridgeHandler owner, JSONObject payload, WebView webView,
                   KeyEvent.Callback callback, int mode) {
        this.mode     = mode;
        this.owner    = owner;
        this.payload  = payload;
        this.webView  = webView;
        this.callback = callback;
    }

    @Override
    public final void runTask() {
        switch (mode) {
            case 0:
                owner.onJsonWebViewBound(payload, webView, callback);
                break;
            case 1:
                owner.onJsonWebViewAttached(payload, webView, callback);
                break;
            default:
                owner.onJsonWebViewUpdated(payload, webView, callback);
                break;
        }
    }
}
