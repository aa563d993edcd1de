/*
 * Serves a fixed coroutine context as a scope and keeps the ScopeOwner it was created for; the
 * owner is stored but not read here.
 */
package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeImpl implements CoroutineScope {
   public final ScopeOwner owner;
   public final CoroutineContext context;

   public CoroutineScopeImpl(ScopeOwner owner, CoroutineContext context) {
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.context;
   }
}
