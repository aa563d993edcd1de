// Stand-in for HyprMX SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
    public static java.lang.Object INTERSTITIAL;
    public static java.lang.Object INVALID;
    public static java.lang.Object NOT_INITIALIZED;
    public static java.lang.Object REWARDED;
}
