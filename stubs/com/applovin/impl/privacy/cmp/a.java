// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl.privacy.cmp;

public class a {
    public static void z2z5Z(com.applovin.impl.privacy.cmp.a a0, com.applovin.impl.privacy.cmp.a.a_2 a1, com.google.android.ump.FormError a2, com.google.android.ump.FormError a3) { }
    public static void z2Z5z(com.applovin.impl.privacy.cmp.a a0, android.app.Activity a1, com.applovin.impl.privacy.cmp.a.a_2 a2) { }

    public static class a_2 {
    }
}
