package com.zaldavik.drama;

import kotlin.jvm.functions.Function0;

/**
 * The provider of a lazy value, by kind (ActivityLifecycleTracker3.lazyHolder is kind 8). What the kind built is not
 * in the tree, and nothing reads the value, so it gives none.
 */
public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
