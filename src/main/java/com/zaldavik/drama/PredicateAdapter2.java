/*
 * Adapts one of two yads.ad0.a overloads to oe2: kind 0 passes the argument as a String, any other
 * kind as a Map.Entry.
 */
package com.zaldavik.drama;

import java.util.Map;

import yads.oe2;

public final class PredicateAdapter2 implements oe2 {
    public final int kind;

    public PredicateAdapter2(int type) {
        this.kind = type;
    }

    @Override
    public final boolean apply(Object p) {
        switch (this.kind) {
            case 0:
                return yads.ad0.a((String) p);
            default:
                return yads.ad0.a((Map.Entry) p);
        }
    }
}
