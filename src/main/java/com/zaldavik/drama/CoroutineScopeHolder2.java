/*
 * Acts as a CoroutineScope whose context is built lazily on first access. The constructor creates
 * two Lazy holders, and getCoroutineContext forces only scopeContextLazy.
 */
package com.zaldavik.drama;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeHolder2 implements CoroutineScope {

    public final Lazy defaultContextLazy;
    public final Lazy scopeContextLazy;

    public CoroutineScopeHolder2() {
        ConfigValueProvider defaultProvider = new ConfigValueProvider(9);
        this.defaultContextLazy = LazyKt.lazy(defaultProvider);

        // The initializer receives this instance, but it runs only when scopeContextLazy is first
        // read, which happens through getCoroutineContext.
        LazyInitializer scopeProvider = new LazyInitializer(this, 17);
        this.scopeContextLazy = LazyKt.lazy(scopeProvider);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return (CoroutineContext) this.scopeContextLazy.getValue();
    }
}
