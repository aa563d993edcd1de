// Stand-in for Opera Ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.opera.ads.k;

public class h {
    public static void a(com.opera.ads.k.h a0, com.opera.ads.o.i a1) { }

    public static class b {
        public void setWebViewRenderProcessClient(java.lang.Object a0) { }
    }

    public static class h_2 {
        public static java.lang.Object b(com.opera.ads.k.h.h_2 a0) { return null; }
    }
}
