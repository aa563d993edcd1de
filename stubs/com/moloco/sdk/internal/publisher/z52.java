// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.internal.publisher;

public class z52 {
    public z53 Z55Zz;
    public java.lang.Object ZZz2z;
    public java.lang.Object Z;
    public java.lang.Object ZZz55;
    public java.lang.Object z2z52;
    public java.lang.Object zz5z2;
    public java.lang.Object z2Z;
    public kotlin.jvm.functions.Function1<java.lang.Object, java.lang.Object> Z2Zz;
    public java.lang.Object z2Z5Z;

    public void z2zz(java.lang.Object a0) { }
}
