// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.n;

public class b {
    public java.lang.Object a(java.util.List a0, java.util.List a1) { return null; }
}
