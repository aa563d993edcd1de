// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads;

public class OperaAds {
    public static void a(com.opera.ads.bidding.BidTokenRequest a0, com.opera.ads.bidding.BidTokenCallback a1) { }
    public static void a(android.content.Context a0, com.opera.ads.initialization.SdkInitConfig a1, com.opera.ads.initialization.OnSdkInitCompleteListener a2) { }
    public static void a(android.content.Context a0) { }
}
