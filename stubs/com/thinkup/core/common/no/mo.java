// Stand-in for ThinkUp/TopOn SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.thinkup.core.common.no;

public class mo {
    public static java.lang.Object d(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
}
