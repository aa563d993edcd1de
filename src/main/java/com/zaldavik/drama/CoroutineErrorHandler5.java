/*
 * Coroutine exception handler that is registered under whatever context key its constructor is
 * given.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler5 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler5(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Handles a failure by running two StringDecoder.xorDecode calls with the shared
        // ByteKeys.key and keeping neither result; the Throwable is not rethrown here.
        StringDecoder.xorDecode(new byte[]{46, 13, 80, 88, 77, 74, 6, 16, 110, 122, 91, 77, 6, 5, 88, 87, 85, 77, 6, 12, 95, 107, 117, 105, 63}, ByteKeys.key);
        StringDecoder.xorDecode(new byte[]{}, ByteKeys.key);
    }
}
