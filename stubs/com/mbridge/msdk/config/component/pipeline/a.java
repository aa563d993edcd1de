// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.component.pipeline;

public class a {
    public static void z2z5Z(com.mbridge.msdk.config.component.pipeline.a a0, com.mbridge.msdk.config.component.base.b a1) { }
    public static void z2Z5z(com.mbridge.msdk.config.component.pipeline.a a0, com.mbridge.msdk.config.component.base.b a1, java.util.Map a2, com.mbridge.msdk.config.dynamic.binddata.wrapper.a a3, java.lang.String a4, java.lang.String a5) { }
    public static void z2zz(com.mbridge.msdk.config.component.pipeline.a a0, com.mbridge.msdk.config.component.base.b a1, java.util.Map a2, com.mbridge.msdk.config.dynamic.binddata.wrapper.a a3, java.lang.String a4, java.lang.String a5) { }
}
