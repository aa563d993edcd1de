/*
 * Coroutine exception handler placed in a context under a caller-supplied key. handleException
 * only touches Logger2.writer and neither rethrows nor stores the exception.
 */
package com.zaldavik.drama;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      Logger2.writer.getClass();
   }

   public LoggingExceptionHandler2(CoroutineContext.Key key) {
      super(key);
   }
}
