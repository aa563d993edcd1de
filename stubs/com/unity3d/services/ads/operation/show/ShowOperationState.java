// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void z2zz(com.unity3d.services.ads.operation.show.ShowOperationState a0) { }
    public static void z2Z5z(com.unity3d.services.ads.operation.show.ShowOperationState a0, java.lang.String a1) { }
    public static void zZ5Z2(com.unity3d.services.ads.operation.show.ShowOperationState a0, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState a1) { }
}
