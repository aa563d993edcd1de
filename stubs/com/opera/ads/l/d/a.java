// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.l.d;

public class a {
    public java.lang.Object a(kotlin.Result a0) { return null; }
}
