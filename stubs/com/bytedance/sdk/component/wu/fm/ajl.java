// Stand-in for Pangle SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.bytedance.sdk.component.wu.fm;

public class ajl {
    public static void z2z5Z(com.bytedance.sdk.component.wu.fm.ajl a0, java.lang.Runnable a1) { }
    public static void z2Z5z(com.bytedance.sdk.component.wu.fm.ajl a0, java.lang.Runnable a1) { }
}
