// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    public static boolean z2zz(com.unity3d.ads.adplayer.AndroidWebViewContainer a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    // The container's insets listener: the web view takes the insets as they are.
    public static androidx.core.view.WindowInsetsCompat z2Z5z(com.unity3d.ads.adplayer.AndroidWebViewContainer a0, android.view.View a1, androidx.core.view.WindowInsetsCompat a2) { return a2; }
}
