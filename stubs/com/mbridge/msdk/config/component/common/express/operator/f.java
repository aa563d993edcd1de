// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.common.express.operator;

public class f {
    public static java.lang.Object zZ5Z2(java.lang.Comparable a0, java.lang.Comparable a1) { return null; }
    public static java.lang.Object z2z5Z(java.lang.Comparable a0, java.lang.Comparable a1) { return null; }
    public static java.lang.Object zZ5Z5(java.lang.Comparable a0, java.lang.Comparable a1) { return null; }
    public static java.lang.Object z2zz(java.lang.Comparable a0, java.lang.Comparable a1) { return null; }
    public static java.lang.Object z2Z5z(java.lang.Comparable a0, java.lang.Comparable a1) { return null; }
    public static java.lang.Object z2Zz5(java.lang.Comparable a0, java.lang.Comparable a1) { return null; }
}
