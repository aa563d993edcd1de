/*
 * A coroutine context element, registered under the supplied key, whose handleException body is
 * empty. Every exception routed to it is neither logged nor rethrown.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
    public CoroutineErrorHandler2(final CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public void handleException(final CoroutineContext coroutineContext, final Throwable cause) {
    }
}
