/*
 * Implements a single-method test by forwarding the stored jx1 and the item to one of five static
 * jx1 methods, picked by kind. Kinds 0 to 3 map to a, d, e and c; any other value uses b.
 */
package com.zaldavik.drama;

import yads.i12;
import yads.j02;
import yads.jx1;

public final class PredicateAdapter implements i12 {
    public final jx1 filter;
    public final int kind;

    public PredicateAdapter(jx1 filter, int kind) {
        this.kind = kind;
        this.filter = filter;
    }

    @Override
    public final boolean a(j02 item) {
        switch (this.kind) {
            case 0:
                return jx1.a(this.filter, item);
            case 1:
                return jx1.d(this.filter, item);
            case 2:
                return jx1.e(this.filter, item);
            case 3:
                return jx1.c(this.filter, item);
            default:
                return jx1.b(this.filter, item);
        }
    }
}
