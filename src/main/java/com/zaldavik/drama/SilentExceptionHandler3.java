/*
 * A coroutine exception handler that drops every exception passed to it, registered under whatever
 * context key the constructor receives.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SilentExceptionHandler3 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(CoroutineContext context, Throwable exception) { }

    public SilentExceptionHandler3(CoroutineContext.Key key) {
        super(key);
    }
}
