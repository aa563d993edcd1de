// Stand-in for InMobi SDK (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package com.inmobi.media;

public class Xg {
    public static void a(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void b(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void c(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void d(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void e(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void f(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void g(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
    public static void h(kotlin.jvm.functions.Function1 a0, android.view.View a1) { }
}
