// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.ro.fm;

public class fhx {
    public long fm() { return 0L; }
    public java.io.InputStream lb() { return null; }
    public void close() { }
}
