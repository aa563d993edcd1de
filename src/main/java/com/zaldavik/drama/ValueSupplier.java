/*
 * Produces a value on demand by calling one of eight static methods on we with the stored source,
 * picked by the index given at construction. Indexes 0 to 6 select g, c, e, h, b, a and f in that
 * order. Any other index, negatives included, falls through to d. Each invoke calls the method
 * again, because no result is cached here.
 */
package com.zaldavik.drama;

import com.inmobi.media.we;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int index;
    public final we source;

    public ValueSupplier(we weVar, int i2) {
        this.index = i2;
        this.source = weVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return we.g(this.source);
            case 1:
                return we.c(this.source);
            case 2:
                return we.e(this.source);
            case 3:
                return we.h(this.source);
            case 4:
                return we.b(this.source);
            case 5:
                return we.a(this.source);
            case 6:
                return we.f(this.source);
            default:
                return we.d(this.source);
        }
    }
}
