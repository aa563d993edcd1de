// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it; loads report no fill.
package com.unity3d.services.ads;

public class UnityAdsImplementation {
    public static void z2Z5z(com.unity3d.ads.core.domain.InternalLoadListener a0) { }
}
