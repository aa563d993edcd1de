/*
 * Defines a coroutine exception handler that sits under the context key it is given.
 * handleException returns without rethrowing or logging, so any failure that reaches this handler
 * stops there.
 */
package com.zaldavik.drama;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CancellationExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int mode;

   /**
    * The key decides which context slot this element takes; the mode picks the branch in
    * handleException.
    */
   public CancellationExceptionHandler(CoroutineContext.Key key, int mode) {
      super(key);
      this.mode = mode;
   }

   // Exceptions are swallowed in every mode.
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      switch (this.mode) {
         case 0: {
            boolean cancelled = exception instanceof CancellationException;
            return;
         }
         default: {
            boolean cancelled = exception instanceof CancellationException;
            return;
         }
      }
   }
}
