// Stand-in for Google Mobile Ads mediation adapters (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.google.ads.mediation.moloco;

public class MolocoAdapterUtils {
    public static void setMolocoIsAgeRestricted(boolean a0) { }
}
