// Stand-in for ThinkUp/TopOn SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.thinkup.core.common.md;

public class m_2 {
    public static void z2zz(com.thinkup.core.common.md.m_2 a0, int a1) { }
}
