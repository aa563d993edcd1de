/*
 * Adapts a LocationManager into a call on a stored r provider, with mode fixed at construction
 * choosing which of two static r methods apply forwards to. apply casts its argument to
 * LocationManager, so any other non-null input throws ClassCastException. Mode 0 uses b and every
 * other mode uses a.
 */
package com.zaldavik.drama;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

public final class LocationManagerFunction
        implements FunctionWithThrowable
{
    public final int mode;
    public final io.appmetrica.analytics.location.impl.r target;

    public LocationManagerFunction(io.appmetrica.analytics.location.impl.r provider, int i) {
        this.mode = i;
        this.target = provider;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        switch (this.mode){
            case 0:
                return io.appmetrica.analytics.location.impl.r.b(this.target, (LocationManager) obj);
            default:
                return io.appmetrica.analytics.location.impl.r.a(this.target, (LocationManager) obj);
        }
    }
}
