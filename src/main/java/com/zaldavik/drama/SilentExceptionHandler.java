/*
 * A coroutine exception handler that does nothing with the exceptions it receives, so uncaught
 * coroutine failures routed to it are dropped silently. The key passed to the constructor
 * identifies it within a CoroutineContext.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler, kotlin.coroutines.CoroutineContext.Element
    public void handleException(CoroutineContext context, Throwable exception) {
    }

    public SilentExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
