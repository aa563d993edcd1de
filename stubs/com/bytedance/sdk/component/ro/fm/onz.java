// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.ro.fm;

public class onz {
    public boolean yz() { return false; }
    public int lb() { return 0; }
    public java.lang.String jnr() { return null; }
    public com.bytedance.sdk.component.ro.fm.fhx ajl() { return null; }
    public void close() { }
}
