// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static java.lang.Object z2z5Z(java.lang.Object a0) { return null; }
}
