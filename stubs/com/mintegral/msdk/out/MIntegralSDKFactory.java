// Stand-in for Mintegral legacy SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mintegral.msdk.out;

public class MIntegralSDKFactory {
    public static java.lang.Object getMIntegralSDK() { return null; }
}
