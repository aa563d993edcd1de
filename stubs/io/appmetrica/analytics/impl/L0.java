// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.impl;

public class L0 {
    public static void a(io.appmetrica.analytics.impl.L0 a0, io.appmetrica.analytics.plugins.PluginErrorDetails a1) { }
}
