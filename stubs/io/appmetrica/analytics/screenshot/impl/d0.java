// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.screenshot.impl;

public class d0 {
    public static java.lang.Object a(io.appmetrica.analytics.screenshot.impl.g0 a0, io.appmetrica.analytics.screenshot.impl.d0 a1, io.appmetrica.analytics.screenshot.impl.n a2, android.app.ActivityManager a3) { return null; }
}
