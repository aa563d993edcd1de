// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String getData() { return null; }
    public java.lang.Object getAppId() { return null; }
}
