package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        AppLogger logger = Logger2.logger;
        byte[] encoded = {};
        byte[] unusedKey = ByteKeys.key;
        byte[] key = ByteKeys.key;
        logger.setThreadLocalForAll(ShortPlayHelper.xorDecode(encoded, key));
        ShortPlayHelper.xorDecode(new byte[]{}, key);
    }

    public ExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
