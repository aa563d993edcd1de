/*
 * Coroutine exception handler keyed by the supplied context key; it takes uncaught exceptions
 * without rethrowing or storing them.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler7 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler7(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The throwable is ignored; only two xorDecode calls on empty input run, and their results
        // are not kept.
        byte[] bArr = {};
        byte[] bArr2 = ByteKeyHolder4.key;
        StringDecoder.xorDecode(bArr, bArr2);
        StringDecoder.xorDecode(new byte[0], bArr2);
    }
}
