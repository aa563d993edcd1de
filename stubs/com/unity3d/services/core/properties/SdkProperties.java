// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.core.properties;

public class SdkProperties {
    public static java.lang.Object zZ5Z2;
    public static void zZ5Z5(com.unity3d.ads.InitializationListener a0) { }
    public static void z2z5Z(com.unity3d.ads.InitializationListener a0, java.lang.String a1) { }
    public static void z2Z5z(com.unity3d.ads.IUnityAdsInitializationListener a0, java.lang.String a1) { }
    public static void z2zz(com.unity3d.ads.IUnityAdsInitializationListener a0, com.unity3d.ads.UnityAds.UnityAdsInitializationError a1, java.lang.String a2) { }
    public static void zZ5Z2(com.unity3d.ads.InitializationListener a0, int a1, java.lang.String a2) { }
}
