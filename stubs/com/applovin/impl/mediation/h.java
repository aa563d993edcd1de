// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.mediation;

public class h {
    public static void z2Zz5(com.applovin.impl.mediation.h a0, java.lang.Runnable a1) { }
    public static void ZZZ2Z(com.applovin.impl.mediation.h a0, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters a1, android.app.Activity a2) { }
    public static void Z2Z2(com.applovin.impl.mediation.h a0, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters a1, android.app.Activity a2) { }
    public static void z2Z5z(com.applovin.impl.mediation.h a0, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters a1, android.app.Activity a2) { }
    public static void zz5zz(com.applovin.impl.mediation.h a0, com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters a1, android.app.Activity a2) { }
    public static void Z55Z5(com.applovin.impl.mediation.h a0, com.applovin.mediation.adapter.MaxSignalProvider a1, com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters a2, android.app.Activity a3, com.applovin.impl.f5 a4, com.applovin.impl.u4 a5) { }
    public static void Z25(com.applovin.impl.mediation.h a0, java.lang.String a1, java.lang.Runnable a2) { }
    public static void Z22(com.applovin.impl.mediation.h a0, com.applovin.impl.a3 a1, java.lang.Runnable a2) { }
}
