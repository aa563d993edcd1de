// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.billing.impl;

public class j_2 {
    public static void a(io.appmetrica.analytics.billing.impl.j_2 a0, io.appmetrica.analytics.billinginterface.internal.ProductInfo a1) { }
}
