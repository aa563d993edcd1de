package com.zaldavik.drama;

import kotlin.Result;

/**
 * Dispatching callback. Switches on field tag to route
 * to the correct handler at runtime.
 */
public final class DispatchingCallback implements com.opera.ads.o.g {
    public final int kind;

    public DispatchingCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ((com.opera.ads.l.d.a) null).a((Result) obj);
                break;
            default:
                com.opera.ads.b.m.a((com.opera.ads.o.i) obj);
                break;
        }
    }
}
