/*
 * A coroutine exception handler whose handleException has an empty body, so every exception it
 * receives through this context element is neither logged nor rethrown.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class IgnoringExceptionHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public IgnoringExceptionHandler2(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
