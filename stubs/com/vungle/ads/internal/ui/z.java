// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.ui;

public class z {
    public static void b(com.vungle.ads.internal.ui.z a0, android.webkit.WebView a1) { }
    public static void a(com.vungle.ads.internal.ui.z a0, android.webkit.WebView a1) { }
    public static void c(com.vungle.ads.internal.ui.z a0, android.webkit.WebView a1) { }
    public static void a(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, com.vungle.ads.internal.ui.z a3, android.webkit.WebView a4) { }
}
