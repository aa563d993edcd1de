// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.core.webview;

public class WebView {
    public WebView() { }
    public static androidx.core.view.WindowInsetsCompat z2zz(com.unity3d.services.core.webview.WebView a0, android.view.View a1, androidx.core.view.WindowInsetsCompat a2) { return null; }
    public static void z2Z5z(com.unity3d.services.core.webview.WebView a0, java.lang.String a1, android.webkit.ValueCallback a2) { }
}
