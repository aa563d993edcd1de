// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.ads;

public class UnityAds {
    public static void addListener(com.unity3d.ads.IUnityAdsListener a0) { }
    public static void z2zz(com.unity3d.ads.IUnityAdsShowListener a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static void z2z5Z(com.unity3d.ads.IUnityAdsLoadListener a0, java.lang.String a1, java.lang.Throwable a2) { }
    public static java.lang.String getVersion() { return null; }
    public static void setListener(com.unity3d.ads.IUnityAdsListener a0) { }
    public static void removeListener(com.unity3d.ads.IUnityAdsListener a0) { }

    public static class UnityAdsInitializationError {
    }

    public static class UnityAdsShowCompletionState {
    }
}
