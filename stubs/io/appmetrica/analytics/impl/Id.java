// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.impl;

public class Id {
    public static al a(G0 a0) { return null; }
    public static al b(G0 a0) { return null; }
}
