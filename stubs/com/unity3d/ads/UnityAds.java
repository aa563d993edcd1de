// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.unity3d.ads;

public class UnityAds {
    public static void addListener(com.unity3d.ads.IUnityAdsListener a0) { }
}
