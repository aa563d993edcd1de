// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class p9 {
    public void c(java.lang.String a0, java.lang.String a1) { }
    public void a(java.lang.String a0, java.lang.String a1) { }
}
