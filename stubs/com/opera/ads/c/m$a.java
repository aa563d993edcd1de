// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.c;

public class m$a {
    public static java.lang.Object a(com.opera.ads.o.g a0, com.opera.ads.c.m a1, com.opera.ads.f.w a2, kotlin.Result a3) { return null; }
}
