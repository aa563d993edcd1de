package com.zaldavik.drama;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

/**
 * Packages one deferred call, picked by an integer type, so it can be posted as a Runnable. The
 * constructors only store a target, a payload and a boolean flag. run casts target and payload to
 * the types its branch expects and hands all three to a static method. The second constructor
 * fixes type at 1 and stores its Runnable as payload.
 */
public final class DispatchRunnable10 implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object payload;
    public final Object target;

    /**
     * Takes target first; the third constructor stores the same four values with flag first.
     */
    public DispatchRunnable10(Object target, Object payload, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    public DispatchRunnable10(com.applovin.impl.i0 impl, boolean flag, Runnable runnable) {
        this.type = 1;
        this.target = impl;
        this.flag = flag;
        this.payload = runnable;
    }

    public DispatchRunnable10(boolean flag, Object target, Object payload, int type) {
        this.type = type;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A type outside 0 to 3 takes the default branch, so target must then be a
        // MaxAdRequestListener and payload a String, or the casts throw ClassCastException.
        switch (this.type) {
            case 0:
                io.appmetrica.analytics.impl.Sb.a((io.appmetrica.analytics.impl.Sb) this.target, (LocationControllerObserver) this.payload, this.flag);
                return;
            case 1:
                com.applovin.impl.i0.z2zz((com.applovin.impl.i0) this.target, this.flag, (Runnable) this.payload);
                return;
            case 2:
                com.inmobi.media.ni.a((com.inmobi.media.oi) this.target, (com.inmobi.media.Hi) this.payload, this.flag);
                return;
            case 3:
                com.applovin.impl.v2.Z55Z5(this.flag, (MaxAdRevenueListener) this.target, (MaxAd) this.payload);
                return;
            default:
                com.applovin.impl.v2.Z55Z2(this.flag, (MaxAdRequestListener) this.target, (String) this.payload);
                return;
        }
    }
}
