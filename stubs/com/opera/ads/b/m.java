// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.b;

public class m {
    public static void b(com.opera.ads.bidding.BidTokenRequest a0, com.opera.ads.bidding.BidTokenCallback a1) { }
    public static void a(com.opera.ads.o.i a0) { }
    public static void a(com.opera.ads.initialization.SdkInitConfig a0, java.util.List a1, com.opera.ads.d.e0 a2) { }
}
