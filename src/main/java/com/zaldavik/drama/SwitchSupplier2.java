/*
 * Supplies a value on demand for g33 by choosing one of four factory calls according to a kind
 * code. Each call casts the stored source to the type it expects.
 */
package com.zaldavik.drama;

import yads.g33;

public final class SwitchSupplier2 implements g33 {
    public final int kind;
    public final Object source;

    public SwitchSupplier2(Object sink, int kind) {
        this.kind = kind;
        this.source = sink;
    }

    // The kind selects which factory call produces the supplied value.
    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return ((yads.hn0) this.source).c();
            case 1:
                return yads.kd0.a((Class) this.source);
            case 2:
                return yads.rm0.a((yads.gd0) this.source);
            // Any kind other than 0, 1 or 2 lands here. A source that does not match its kind
            // fails with ClassCastException only when get is called.
            default:
                return yads.rm0.b((yads.yd0) this.source);
        }
    }
}
