// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.c;

public class m {
    public static void a(com.opera.ads.c.m a0, kotlin.Result a1) { }
    public static void a(com.opera.ads.f.w a0, com.opera.ads.c.m a1, kotlin.Result a2) { }
    public static void b(com.opera.ads.f.w a0, com.opera.ads.c.m a1, kotlin.Result a2) { }
    public static void a(com.opera.ads.f.w a0, com.opera.ads.c.m a1, com.opera.ads.o.g a2, kotlin.Result a3) { }
}
