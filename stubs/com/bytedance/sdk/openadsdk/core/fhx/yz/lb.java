// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.openadsdk.core.fhx.yz;

public class lb {
    public long gof() { return 0; }
    public boolean ajl() { return false; }
    public long qhl() { return 0; }
    public boolean ro() { return false; }
}
