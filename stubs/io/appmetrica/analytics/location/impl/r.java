// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.location.impl;

public class r {
    public static java.lang.Object b(io.appmetrica.analytics.location.impl.r a0, android.location.LocationManager a1) { return null; }
    public static java.lang.Object a(io.appmetrica.analytics.location.impl.r a0, android.location.LocationManager a1) { return null; }
}
