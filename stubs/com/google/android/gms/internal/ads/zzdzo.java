// Stand-in for Google Mobile Ads internals (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.google.android.gms.internal.ads;

public class zzdzo {
}
