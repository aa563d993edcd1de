package com.zaldavik.drama;

import android.view.View;
import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of the in-app web page (layout decretnigh). */
public final class CallazBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;
    public final WebView advancedWebView;
    public final WebView backupWebView;

    public CallazBinding(ConstraintLayout root, WebView webView, WebView advancedWebView, WebView backupWebView) {
        this.rootView = root;
        this.webView = webView;
        this.advancedWebView = advancedWebView;
        this.backupWebView = backupWebView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
