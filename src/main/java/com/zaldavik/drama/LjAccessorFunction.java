/*
 * Turns one of nineteen static accessors on lj into a no-argument Function0. The accessor is
 * picked by an index fixed at construction and called against the stored receiver each time invoke
 * runs. This lets a single class stand in for nineteen separate lambdas.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

public final class LjAccessorFunction implements Function0 {

    public final int index;
    public final com.inmobi.media.lj receiver;

    public LjAccessorFunction(com.inmobi.media.lj ljVar, int i) {
        this.index = i;
        this.receiver = ljVar;
    }

    @Override
    public final Object invoke() {
        // The index does not follow the letter order. 0 and 1 call a and b, 2 to 9 call l through
        // s, and 10 to 17 call c through j. Any other value, such as 18 or -1, falls to k. So an
        // index outside 0 to 17 silently calls k instead of failing.
        switch (this.index) {
            case 0:
                return com.inmobi.media.lj.a(this.receiver);
            case 1:
                return com.inmobi.media.lj.b(this.receiver);
            case 2:
                return com.inmobi.media.lj.l(this.receiver);
            case 3:
                return com.inmobi.media.lj.m(this.receiver);
            case 4:
                return com.inmobi.media.lj.n(this.receiver);
            case 5:
                return com.inmobi.media.lj.o(this.receiver);
            case 6:
                return com.inmobi.media.lj.p(this.receiver);
            case 7:
                return com.inmobi.media.lj.q(this.receiver);
            case 8:
                return com.inmobi.media.lj.r(this.receiver);
            case 9:
                return com.inmobi.media.lj.s(this.receiver);
            case 10:
                return com.inmobi.media.lj.c(this.receiver);
            case 11:
                return com.inmobi.media.lj.d(this.receiver);
            case 12:
                return com.inmobi.media.lj.e(this.receiver);
            case 13:
                return com.inmobi.media.lj.f(this.receiver);
            case 14:
                return com.inmobi.media.lj.g(this.receiver);
            case 15:
                return com.inmobi.media.lj.h(this.receiver);
            case 16:
                return com.inmobi.media.lj.i(this.receiver);
            case 17:
                return com.inmobi.media.lj.j(this.receiver);
            default:
                return com.inmobi.media.lj.k(this.receiver);
        }
    }
}
