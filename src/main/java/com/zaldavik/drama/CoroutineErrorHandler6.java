/*
 * Context element, registered under the key passed to the constructor, that acts as a coroutine
 * exception handler. It stores image parameters that its handler never reads, and its handler
 * returns without acting, so failures sent to it are dropped.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler6 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ImageParams params;

    public CoroutineErrorHandler6(CoroutineExceptionHandler.Key key, ImageParams imageParams) {
        super(key);
        this.params = imageParams;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Uncaught coroutine exceptions are ignored.
    }
}
