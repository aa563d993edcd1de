// Stand-in for Mintegral SDK (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.mbridge.msdk.config.activity.backdispatcher;

public interface b {
    int a(java.lang.Object a0);
    long a(long a0);
    void a();
    void a(float a0, float a1);
    void a(long a0, long a1, long a2);
    void a(android.graphics.drawable.Drawable a0);
    void a(com.applovin.impl.sdk.d.a a0);
    void a(java.util.List a0, java.util.List a1);
    void a(java.util.Map a0);
    void a(boolean a0);
    void a(boolean a0, java.lang.Object a1, java.lang.Object a2);
    boolean a(yads.wm2 a0);
    void e();
    void onCompletion(com.applovin.mediation.adapter.MaxAdapter.InitializationStatus a0, java.lang.String a1);
}
