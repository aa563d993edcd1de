/*
 * Supplier whose get picks one of two static lookups by kind and passes it the stored int.
 */
package com.zaldavik.drama;

import yads.g33;

public final class LazyValue implements g33 {
    public final int kind;
    public final int value;

    /**
     * Arguments arrive as value then kind; swapping them silently selects the other branch.
     */
    public LazyValue(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Kind 0 uses ii.a; any other kind, negative values included, falls through to ii.b.
        switch (kind) {
            case 0:
                return yads.ii.a(value);
            default:
                return yads.ii.b(value);
        }
    }
}
