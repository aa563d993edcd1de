// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.j;

public class a {
    public static void a(com.opera.ads.j.a a0, com.opera.ads.b.c a1, com.opera.ads.o.g a2, kotlin.Result a3, int a4) { }
}
