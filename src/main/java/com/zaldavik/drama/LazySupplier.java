package com.zaldavik.drama;

import java.util.concurrent.Callable;

/** A value made on its first use, then kept. */
public final class LazySupplier {
    private final Callable factory;
    private Object value;

    public LazySupplier(Callable factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        if (this.value == null) {
            try {
                this.value = this.factory.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return this.value;
    }
}
