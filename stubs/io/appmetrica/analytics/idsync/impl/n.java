// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.idsync.impl;

public class n {
    public static void a(io.appmetrica.analytics.idsync.impl.n a0, io.appmetrica.analytics.idsync.internal.model.RequestConfig a1) { }
    public static void a(io.appmetrica.analytics.idsync.impl.D a0, io.appmetrica.analytics.idsync.impl.n a1, io.appmetrica.analytics.idsync.internal.model.RequestConfig a2) { }
}
