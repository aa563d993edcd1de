/*
 * Routes an intent to one of three handlers chosen by mode. Modes 0 and 1 pass the observer target
 * and the intent to two different static calls on ad. Any other mode calls d on a B1 target.
 */
package com.zaldavik.drama;

import android.content.Intent;

import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver;

public final class LifecycleIntentDispatcher implements io.appmetrica.analytics.impl.I1 {
    public final Object target;
    /**
     * Fixed at construction; the target's runtime type must match the branch this selects or the
     * cast fails.
     */
    public final int mode;

    public LifecycleIntentDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // io.appmetrica.analytics.impl.I1
    public final void a(Intent intent) {
        switch (this.mode) {
            case 0:
                io.appmetrica.analytics.impl.ad.a((ModuleServiceLifecycleObserver) this.target, intent);
                return;
            case 1:
                io.appmetrica.analytics.impl.ad.b((ModuleServiceLifecycleObserver) this.target, intent);
                return;
            default:
                ((io.appmetrica.analytics.impl.B1) this.target).d(intent);
                return;
        }
    }
}
