// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.core.webview.bridge;

public class WebViewBridgeInterface {
    public void onHandleInvocation(android.webkit.WebView a0, androidx.webkit.WebMessageCompat a1, android.net.Uri a2, boolean a3, androidx.webkit.JavaScriptReplyProxy a4) { }
    public void onHandleCallback(android.webkit.WebView a0, androidx.webkit.WebMessageCompat a1, android.net.Uri a2, boolean a3, androidx.webkit.JavaScriptReplyProxy a4) { }
}
