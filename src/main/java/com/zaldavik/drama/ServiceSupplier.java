/*
 * A g33 supplier whose kind picks the result: 0 builds a new gd0 on every get, and any other value
 * returns sd0.a().
 */
package com.zaldavik.drama;

import yads.g33;

public final class ServiceSupplier implements g33 {
    public final int kind;

    public ServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new yads.gd0();
            default:
                return yads.sd0.a();
        }
    }
}
