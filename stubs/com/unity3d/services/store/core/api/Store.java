// Stand-in for Unity Ads (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.unity3d.services.store.core.api;

public class Store {
    public static java.lang.Object z2zz(java.lang.Object a0, java.lang.Object a1) { return null; }
}
