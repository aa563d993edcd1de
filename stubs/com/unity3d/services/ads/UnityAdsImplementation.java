// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void z2Z5z(com.unity3d.ads.core.domain.InternalLoadListener a0) { }
    public static java.lang.Object z2z5Z(java.lang.Object a0, java.lang.Object a1) { return null; }
}
