/*
 * Supplies one value read from an InMobi Ql object. The selector fixed at construction picks which
 * static Ql accessor is called.
 */
package com.zaldavik.drama;

import com.inmobi.media.Ql;

import kotlin.jvm.functions.Function0;

public final class QlValueSupplier implements Function0 {
    public final Ql source;
    public final int selector;

    public QlValueSupplier(Ql ql, int i) {
        this.selector = i;
        this.source = ql;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 through 12 each map to their own accessor, and any other value, including
        // negatives, falls to Ql.b. The accessor runs afresh on each call, with no caching here.
        switch (this.selector) {
            case 0:
                return Ql.d(this.source);
            case 1:
                return Ql.i(this.source);
            case 2:
                return Ql.m(this.source);
            case 3:
                return Ql.j(this.source);
            case 4:
                return Ql.n(this.source);
            case 5:
                return Ql.k(this.source);
            case 6:
                return Ql.l(this.source);
            case 7:
                return Ql.h(this.source);
            case 8:
                return Ql.a(this.source);
            case 9:
                return Ql.e(this.source);
            case 10:
                return Ql.c(this.source);
            case 11:
                return Ql.f(this.source);
            case 12:
                return Ql.g(this.source);
            default:
                return Ql.b(this.source);
        }
    }
}
