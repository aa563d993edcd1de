package com.zaldavik.drama;

import android.webkit.WebView;

/** Gets the page events of a WebView that WebUrlClient watches; a url that starts with scheme is the page's own call. */
public abstract class WebNavigationListener {
    public final String scheme;

    public WebNavigationListener(String scheme) {
        this.scheme = scheme;
    }

    /** A page of webView started or finished loading. */
    public abstract void onPageEvent(WebView webView);

    /** The page opened a url of scheme; path is the url after the scheme. */
    public abstract void onSchemeUrl(WebView webView, String scheme, String path);

    /** The page goes to url; redirected tells the navigation came without a user's action (during a load, or from another page). */
    public abstract void onUrlNavigation(WebView webView, String url, boolean redirected);
}
