// Stand-in for smartdigimkt ads SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.smartdigimkt.e4;

public class t {
    public java.lang.Object a(java.lang.Runnable a0) { return null; }
}
