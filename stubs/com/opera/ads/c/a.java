// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.c;

public class a {
    public static void a(com.opera.ads.c.a a0, java.lang.String a1, com.opera.ads.o.g a2) { }
}
