/*
 * Supplies a coroutine scope whose context is produced by scopeContextLazy. The first
 * getCoroutineContext call computes the context and later calls reuse that same instance.
 */
package com.zaldavik.drama;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

/**
 * CoroutineScope whose context is created lazily on first use.
 */
public final class CoroutineScopeHolder3 implements CoroutineScope {
    public final Lazy contextLazy = LazyKt.lazy(new SystemInfoSupplier(20));
    /**
     * Receives this holder itself, so the context it produces can depend on this instance.
     */
    public final Lazy scopeContextLazy = LazyKt.lazy(new LazyInitializer(this, 25));

    @Override
    public CoroutineContext getCoroutineContext() {
        Object value = this.scopeContextLazy.getValue();
        return (CoroutineContext) value;
    }
}
