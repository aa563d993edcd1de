// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void zZ5Z5(com.applovin.impl.mediation.MediationServiceImpl a0, com.applovin.impl.mediation.h a1, com.applovin.impl.u4 a2, java.lang.String a3) { }
    public static void z2Zz5(com.applovin.impl.mediation.MediationServiceImpl a0, com.applovin.impl.u4 a1, com.applovin.impl.mediation.h a2, com.applovin.impl.mediation.MaxAdapterParametersImpl a3, com.applovin.impl.f5 a4, android.app.Activity a5) { }
    public static void zZ5Z2(com.applovin.impl.mediation.MediationServiceImpl a0, com.applovin.impl.a3 a1, com.applovin.impl.mediation.ads.a.a_2 a2, java.lang.String a3) { }
    public static java.lang.Object z2Zz2(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6) { return null; }
    public static java.lang.Object z2Zz2(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4) { return null; }

    public static class b {
        public static void z2zz(com.applovin.impl.mediation.MediationServiceImpl.b a0, com.applovin.mediation.MaxAd a1) { }
    }
}
