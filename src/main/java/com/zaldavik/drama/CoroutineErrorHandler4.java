/*
 * Placed in a coroutine context, it receives uncaught coroutine exceptions and returns without
 * acting on them.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler4 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable exception) {
        // Decoded strings are not used; the exception is swallowed.
        StringCodec.decode(new byte[0], ByteKeys.key);
        StringCodec.decode(new byte[0], ByteKeys.key);
    }

    /**
     * Context lookups by CoroutineExceptionHandler.Key only find this handler when that key is
     * passed here.
     */
    public CoroutineErrorHandler4(CoroutineContext.Key key) {
        super(key);
    }
}
