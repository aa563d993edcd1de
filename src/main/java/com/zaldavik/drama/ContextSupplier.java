/*
 * Returns a value built from the held Context on each get call, with kind choosing among four
 * static calls on rm0: 0, 1 and 2 pick the first three, and any other value picks the last.
 */
package com.zaldavik.drama;

import android.content.Context;

import yads.g33;

public final class ContextSupplier implements g33 {
    public final int kind;
    public final Context context;

    public ContextSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return yads.rm0.a(this.context);
            case 1:
                return yads.rm0.b(this.context);
            case 2:
                return yads.rm0.c(this.context);
            default:
                return yads.rm0.d(this.context);
        }
    }
}
