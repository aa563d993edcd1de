// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.unity3d.ads.adplayer;

public class AndroidWebViewContainer {
    public static boolean z2zz(com.unity3d.ads.adplayer.AndroidWebViewContainer a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
}
