/*
 * Coroutine exception handler with an empty body: installed in a context, it absorbs uncaught
 * exceptions so they reach neither the caller nor the default handler.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EmptyErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public EmptyErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
