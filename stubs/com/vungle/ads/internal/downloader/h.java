// Stand-in for Vungle/Liftoff SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.vungle.ads.internal.downloader;

public class h {
    public static void a(com.vungle.ads.internal.downloader.k a0, com.vungle.ads.internal.downloader.h a1, com.vungle.ads.internal.load.c a2) { }
}
