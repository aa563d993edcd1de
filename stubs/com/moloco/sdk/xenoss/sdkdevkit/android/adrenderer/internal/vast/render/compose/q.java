// Stand-in for Moloco SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public class q {
    public q() { }
    public q(android.content.Context a0, kotlinx.coroutines.flow.Flow a1, kotlinx.coroutines.flow.Flow a2, int a3, int a4, java.lang.Integer a5, java.lang.Integer a6, java.lang.String a7, java.lang.String a8, int a9, java.lang.Object a10) { }
}
