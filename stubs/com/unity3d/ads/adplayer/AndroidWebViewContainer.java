// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    public static boolean z2zz(com.unity3d.ads.adplayer.AndroidWebViewContainer a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static java.lang.Object z2Z5z(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
}
