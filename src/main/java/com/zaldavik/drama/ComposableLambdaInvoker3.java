/*
 * Wraps a composable lambda that takes five arguments as a two-argument function of a Composer and
 * a changed-flags Integer, so it can be invoked where only that shape is accepted. The constructor
 * captures the lambda, its five arguments and a changed bitmask, and invoke replays them with the
 * Composer it is given.
 */
package com.zaldavik.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker3 implements Function2 {
   public final ComposableLambdaImpl content;
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;
   public final Object arg4;
   public final Object arg5;
   public final int changed;

   public ComposableLambdaInvoker3(ComposableLambdaImpl content, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changed) {
      this.content = content;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The stored mask goes through updateChangedFlags and then has its lowest bit set, so the
      // lowest bit is always 1 whatever changed held.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
      this.content.invoke(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, composer, flags);
      return Unit.INSTANCE;
   }
}
