/*
 * Routes messages posted from a WebView to one of two handlers on a WebViewBridgeInterface, chosen
 * by the type value fixed at construction, so one class can be registered as two separate
 * listeners. Every argument, including the reply proxy, is passed on unchanged.
 */
package com.zaldavik.drama;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import org.json.JSONException;

public final class WebMessageDispatcher implements WebViewCompat.WebMessageListener {
    // 0 routes messages to invocation handling, anything else to callback handling
    public final int type;
    public final WebViewBridgeInterface webViewBridgeInterface;

    /**
     * The bridge comes first and the selector second, the reverse of the order in which the fields
     * are assigned.
     */
    public WebMessageDispatcher(WebViewBridgeInterface bridgeInterface, int i) {
        this.type = i;
        this.webViewBridgeInterface = bridgeInterface;
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri url, boolean isMainFrame, JavaScriptReplyProxy javaScriptReplyProxy) {
        switch (this.type) {
            case 0:
                // No filtering happens here: every message reaches the handler whatever its url or
                // isMainFrame value.
                this.webViewBridgeInterface.onHandleInvocation(webView, webMessageCompat, url, isMainFrame, javaScriptReplyProxy);
                return;
            default:
                this.webViewBridgeInterface.onHandleCallback(webView, webMessageCompat, url, isMainFrame, javaScriptReplyProxy);
                return;
        }
    }
}
