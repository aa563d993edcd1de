// Stand-in for AppMetrica (not served in a build that holds what the tree calls): declares just the members the app calls, under the names it calls them.
// Nothing is reported by it.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
