// Stand-in for HyprMX SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.hyprmx.android.sdk.core;

public class DependencyHolder {
    public java.lang.Object getDistributorId() { return null; }
}
