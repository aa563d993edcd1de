// Stand-in for ThinkUp/TopOn SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.thinkup.core.common.md;

public class do_ {
    public static void z2z5Z(com.thinkup.core.common.md.do_ a0) { }
    public static void z2Z5z(com.thinkup.core.common.md.do_ a0) { }
}
