// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class v2 {
    public static java.lang.Object z2z5z;
    public static java.lang.Object zz5zZ;
    public static void zZ5Z5(com.applovin.sdk.AppLovinAdDisplayListener a0, com.applovin.sdk.AppLovinAd a1) { }
    public static void Z2Z(com.applovin.sdk.AppLovinAdDisplayListener a0, com.applovin.sdk.AppLovinAd a1) { }
    public static void z2zz2(boolean a0, com.applovin.mediation.MaxAdViewAdListener a1, com.applovin.mediation.MaxAd a2) { }
    public static void z2z2z(boolean a0, com.applovin.mediation.MaxAdViewAdListener a1, com.applovin.mediation.MaxAd a2) { }
    public static void z2zz(com.applovin.sdk.AppLovinBidTokenCollectionListener a0, java.lang.String a1) { }
    public static void z2Zz2(com.applovin.sdk.AppLovinBidTokenCollectionListener a0, java.lang.String a1) { }
    public static void Z522Z(com.applovin.sdk.AppLovinPostbackListener a0, java.lang.String a1) { }
    public static void Z55Z5(boolean a0, com.applovin.mediation.MaxAdRevenueListener a1, com.applovin.mediation.MaxAd a2) { }
    public static void Z55Z2(boolean a0, com.applovin.mediation.MaxAdRequestListener a1, java.lang.String a2) { }
    public static void Z25(com.applovin.sdk.AppLovinAdClickListener a0, com.applovin.sdk.AppLovinAd a1) { }
    public static void Z522z(com.applovin.sdk.AppLovinAdVideoPlaybackListener a0, com.applovin.sdk.AppLovinAd a1) { }
    public static void ZZZ2z(com.applovin.impl.n2 a0, java.lang.String a1) { }
    public static void zZ22Z(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener a0, com.applovin.impl.sdk.AppLovinError a1) { }
    public static void Z2Z2(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener a0, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd a1) { }
    public static void z2Zz5(com.applovin.mediation.MaxAdReviewListener a0, java.lang.String a1, com.applovin.mediation.MaxAd a2) { }
    public static void zz5zZ(com.applovin.sdk.AppLovinPostbackListener a0, java.lang.String a1, int a2) { }
    public static void z2z5z(com.applovin.sdk.AppLovinAdRewardListener a0, com.applovin.sdk.AppLovinAd a1, int a2) { }
}
