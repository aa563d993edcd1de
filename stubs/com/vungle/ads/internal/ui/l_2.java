// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.ui;

public class l_2 {
    public static androidx.core.view.WindowInsetsCompat a(com.vungle.ads.internal.ui.l_2 a0, android.view.View a1, androidx.core.view.WindowInsetsCompat a2) { return null; }
}
