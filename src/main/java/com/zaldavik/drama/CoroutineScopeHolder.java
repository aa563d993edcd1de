/*
 * Minimal CoroutineScope whose context is fixed at construction, so anything launched in it runs
 * under that context. The DataFetcher passed in is kept as owner.
 */
package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeHolder implements CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final DataFetcher owner;

    public CoroutineScopeHolder(DataFetcher dataFetcher, CoroutineContext coroutineContext) {
        this.owner = dataFetcher;
        this.coroutineContext = coroutineContext;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
