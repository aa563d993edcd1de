// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.ui.view;

public class d extends android.widget.FrameLayout {
    public d(android.content.Context a0) { super(a0); }
    public static void a(com.vungle.ads.internal.ui.view.d a0) { }
    public static void b(com.vungle.ads.internal.ui.view.d a0) { }
}
