/*
 * Coroutine exception handler that is placed in a CoroutineContext under the key given to its
 * constructor. When a coroutine fails, it calls Logger2.logger.setThreadLocalForAll with a string
 * decoded from ByteKeys.key.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Logger2 logger = Logger2.logger;
        byte[] encoded = {};
        byte[] unusedKey = ByteKeys.key;
        byte[] key = ByteKeys.key;
        // The decoded string is built with the shared ByteKeys.key and is the only value passed
        // on; the context and exception parameters are never read.
        logger.setThreadLocalForAll(StringDecoder.xorDecode(encoded, key));
        StringDecoder.xorDecode(new byte[]{}, key);
    }

    public ExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
