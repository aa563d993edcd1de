package com.zaldavik.drama;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** A web view a tracker state ({@link ViewState}) watches, with the items kept for it. */
public final class ViewHolder {
    public final Ref ref;
    public final Map itemMap = new HashMap();

    public ViewHolder(WebView webView) {
        this.ref = new Ref(webView);
    }

    /** The web view, held weakly. */
    public static final class Ref {
        public final WeakReference webView;

        public Ref(WebView webView) {
            this.webView = new WeakReference(webView);
        }
    }
}
