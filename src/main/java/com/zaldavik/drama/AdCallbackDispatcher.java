/*
 * Callback adapter that sends one incoming value to one of three static handlers, chosen by a
 * selector set at construction, passing the stored target along with the value.
 */
package com.zaldavik.drama;

import kotlin.Result;

public final class AdCallbackDispatcher implements com.opera.ads.o.g {

    public final int selector;

    public final Object target;

    public AdCallbackDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.selector;
        Object target = this.target;
        Object value = obj;
        // Selector 0 casts the value to com.opera.ads.o.i, while 1 and any other number cast it to
        // a kotlin Result, so a value of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                com.opera.ads.k.h.a((com.opera.ads.k.h) target, (com.opera.ads.o.i) value);
                return;
            case 1:
                com.opera.ads.c.i.a((com.opera.ads.c.i) target, (Result) value);
                return;
            default:
                com.opera.ads.c.m.a((com.opera.ads.c.m) target, (Result) value);
                return;
        }
    }
}
