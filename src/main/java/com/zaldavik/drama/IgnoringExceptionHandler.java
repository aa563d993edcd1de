/*
 * Coroutine exception handler whose handleException body is empty, so every exception passed to it
 * is dropped without being logged or rethrown.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
    }

    /**
     * The caller supplies the context key.
     */
    public IgnoringExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
