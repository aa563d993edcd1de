/*
 * Runnable that hands a WebView and a script string to one of two static applovin p8 methods,
 * picked by the mode set at construction.
 */
package com.zaldavik.drama;

import android.webkit.WebView;

public final class WebViewScriptRunner implements Runnable {
    public final int switching_field;

    public final WebView webView;

    public final String script;

    public WebViewScriptRunner(WebView webView, String script, int value) {
        this.switching_field = value;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        // Mode 0 goes to z2Z5z, and any other mode goes to zZ5Z2.
        switch (this.switching_field) {
            case 0:
                com.applovin.impl.p8.z2Z5z(webView, script);
                return;
            default:
                com.applovin.impl.p8.zZ5Z2(webView, script);
                return;
        }
    }
}
