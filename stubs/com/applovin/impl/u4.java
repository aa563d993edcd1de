// Stand-in for AppLovin SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.applovin.impl;

public class u4 {
    public static void zZ5Z2(com.applovin.impl.u4 a0, com.applovin.impl.u4.b a1) { }
    public static void z2Z5z(java.lang.Runnable a0, boolean a1, java.lang.Object a2, java.lang.Object a3) { }
    public static void z2zz(com.applovin.impl.u4 a0, java.util.concurrent.Executor a1, com.applovin.impl.u4.b a2) { }

    public interface a {
        void a(com.applovin.impl.l2 a0, com.applovin.impl.t2 a1);
        void invoke(java.lang.Object a0, java.lang.Object a1);
        void a(java.lang.Object a0);
        void a(boolean a0, java.lang.Object a1, java.lang.Object a2);
        java.lang.Object apply(java.lang.Object a0);
    }

    public interface b {
        void a(boolean a0, java.lang.Object a1, java.lang.Object a2);
    }
}
