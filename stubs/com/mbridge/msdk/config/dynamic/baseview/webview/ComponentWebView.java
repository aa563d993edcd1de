// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.dynamic.baseview.webview;

public class ComponentWebView {
    public static java.lang.Object z2zz(java.lang.Object a0, java.lang.Object a1) { return null; }
}
