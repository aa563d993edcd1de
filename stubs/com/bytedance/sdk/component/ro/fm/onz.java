// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.ro.fm;

public class onz {
    public java.lang.Object yz() { return null; }
    public java.lang.Object lb() { return null; }
    public java.lang.Object jnr() { return null; }
    public com.bytedance.sdk.component.ro.fm.fhx ajl() { return null; }
    public void close() { }
}
