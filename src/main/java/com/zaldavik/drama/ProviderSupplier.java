package com.zaldavik.drama;

import yads.g33;

public final class ProviderSupplier implements g33 {

    public final int kind;
    public final Object target;
    public final yads.t20 argument;

    public ProviderSupplier(Object obj, yads.t20 argument, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return yads.kd0.c((Class) this.target, this.argument);
            case 1:
                return yads.kd0.b((Class) this.target, this.argument);
            case 2:
                return yads.kd0.a((Class) this.target, this.argument);
            default:
                return ((yads.kd0) this.target).a(this.argument);
        }
    }
}
