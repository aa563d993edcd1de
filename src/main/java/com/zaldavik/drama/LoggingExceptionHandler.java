/*
 * Coroutine exception handler registered under the key given to its constructor; handleException
 * reads DisplayMode2.DEFAULT and runs a decode whose result is discarded, and the exception itself
 * is passed nowhere.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        DisplayMode2 mode = DisplayMode2.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, ByteConstantsB.messageKey);
        mode.getClass();
    }
}
