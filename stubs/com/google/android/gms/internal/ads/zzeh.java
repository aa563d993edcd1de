// Stand-in for Google Mobile Ads internals (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.google.android.gms.internal.ads;

public class zzeh {
    public static void zzc(java.lang.String a0, java.lang.String a1) { }
}
