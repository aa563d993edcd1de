/*
 * Zero-argument Kotlin function that forwards to one of seven static methods in com.inmobi.media,
 * chosen by the type given at construction. It passes the stored target to that method and returns
 * the method's result. Types 0 to 5 pick fixed methods, and every other value, including
 * negatives, falls through to y2.a.
 */
package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

public final class IndexedInvoker implements Function0 {
    public final Object target;

    public final int type;

    public IndexedInvoker(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Dispatches to the InMobi callback selected by type.
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return com.inmobi.media.a2.e((com.inmobi.media.a2) this.target);
            case 1:
                return com.inmobi.media.bn.a((com.inmobi.media.bn) this.target);
            case 2:
                return com.inmobi.media.db.a((com.inmobi.media.db) this.target);
            case 3:
                return com.inmobi.media.hd.a((com.inmobi.media.hd) this.target);
            case 4:
                // The type must agree with the target's class: here type 4 casts the target to U2
                // before calling k3.b, so a target of any other class throws ClassCastException.
                return com.inmobi.media.k3.b((com.inmobi.media.U2) this.target);
            case 5:
                return com.inmobi.media.la.d((com.inmobi.media.la) this.target);
            default:
                return com.inmobi.media.y2.a((com.inmobi.media.y2) this.target);
        }
    }
}
