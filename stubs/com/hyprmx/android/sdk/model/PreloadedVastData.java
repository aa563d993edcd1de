// Stand-in for HyprMX SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.hyprmx.android.sdk.model;

public class PreloadedVastData {
    public java.lang.Object getParameters() { return null; }
}
