// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.impl;

public class ad {
    public static void a(io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver a0, android.content.Intent a1) { }
    public static void b(io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver a0, android.content.Intent a1) { }
}
