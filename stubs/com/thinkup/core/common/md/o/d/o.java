// Stand-in for ThinkUp/TopOn SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.thinkup.core.common.md.o.d;

public class o {
    public static void z2zz(com.thinkup.core.common.md.o.d.o a0, com.thinkup.core.common.md.o.d0 a1, com.thinkup.core.common.md.o.d0.d a2) { }
}
