/*
 * Runnable that passes owner and webView to one of three static methods of z, picked by kind. Kind
 * 0 calls b, kind 1 calls c, and any other value calls a.
 */
package com.zaldavik.drama;

import android.webkit.WebView;

public final class ViewTask implements Runnable {
    public final int kind;
    public final com.vungle.ads.internal.ui.z owner;
    public final WebView webView;

    public ViewTask(com.vungle.ads.internal.ui.z owner, WebView webView, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentKind = this.kind;
        WebView webView = this.webView;
        com.vungle.ads.internal.ui.z currentOwner = this.owner;
        if (currentKind == 0) {
            com.vungle.ads.internal.ui.z.b(currentOwner, webView);
        } else if (currentKind != 1) {
            com.vungle.ads.internal.ui.z.a(currentOwner, webView);
        } else {
            com.vungle.ads.internal.ui.z.c(currentOwner, webView);
        }
    }
}
