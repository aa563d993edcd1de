/*
 * Forwards WebView navigation to a WebNavigationListener and tracks page state in three fields
 * that the callbacks share. Page start and finish both notify the listener and flip pageLoading
 * and pageFinished, and the first original URL seen is kept. URLs beginning with the listener's
 * scheme are consumed and passed on without the prefix; other URLs reach onUrlNavigation with a
 * flag and keep loading in the WebView.
 */
package com.zaldavik.drama;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebUrlClient extends WebViewClient {

    public final WebNavigationListener navigationListener;
    public boolean pageLoading = false;
    public boolean pageFinished = false;
    /**
     * Set on the first page finish or navigation, and overwritten on every scheme URL.
     */
    public String originalUrl = null;

    public WebUrlClient(WebNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        this.navigationListener.onPageEvent(webView);
        this.pageLoading = false;
        this.pageFinished = true;
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.navigationListener.onPageEvent(webView);
        this.pageLoading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrlLoading(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        WebNavigationListener webNavigationListener = this.navigationListener;
        if (str.startsWith(webNavigationListener.scheme)) {
            this.originalUrl = webView.getOriginalUrl();
            String str2 = webNavigationListener.scheme;
            webNavigationListener.onSchemeUrl(webView, str2, str.substring(str2.length()));
            return true;
        }
        if (this.originalUrl == null) {
            this.originalUrl = webView.getOriginalUrl();
        }
        // The flag is true when a page has started after an earlier one finished, or when the
        // view's original URL differs from the stored one; both state fields are then set as if a
        // page had finished.
        webNavigationListener.onUrlNavigation(webView, str, (this.pageLoading && this.pageFinished) || (webView.getOriginalUrl() != null && this.originalUrl != null && !webView.getOriginalUrl().equals(this.originalUrl)));
        this.pageFinished = true;
        this.pageLoading = false;
        // Returning false lets the WebView load the URL itself.
        return false;
    }
}
