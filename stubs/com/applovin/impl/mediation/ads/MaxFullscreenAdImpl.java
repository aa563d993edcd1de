// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void z2Zz5(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl a0, java.lang.Long a1) { }
    public static void z2Zz2(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl a0, com.applovin.impl.e3 a1) { }
    public static void Z2Z5(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl a0, com.applovin.impl.e3 a1) { }
    public static void Z522Z(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl a0, java.lang.String a1, java.lang.String a2, android.app.Activity a3, android.view.ViewGroup a4, androidx.lifecycle.Lifecycle a5) { }

    public static class b {
        public static void z2zz(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b a0, com.applovin.impl.e3 a1) { }
        public static void z2Z5z(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b a0, java.lang.String a1, com.applovin.mediation.MaxError a2) { }
        public static void z2z5Z(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b a0, com.applovin.mediation.MaxAd a1) { }
    }
}
