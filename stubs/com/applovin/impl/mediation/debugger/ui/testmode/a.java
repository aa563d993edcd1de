// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.mediation.debugger.ui.testmode;

public class a {
    public static void zZ5Z2(com.applovin.impl.mediation.debugger.ui.testmode.a a0, android.view.View a1) { }
    public static void z2z5Z(com.applovin.impl.mediation.debugger.ui.testmode.a a0, android.view.View a1) { }
    public static void z2Z5z(com.applovin.impl.mediation.debugger.ui.testmode.a a0, android.view.View a1) { }
    public static void z2zz(com.applovin.impl.mediation.debugger.ui.testmode.a a0, android.view.View a1) { }
}
