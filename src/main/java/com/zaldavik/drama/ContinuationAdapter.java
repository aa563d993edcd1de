/*
 * Carries a target, an argument and a flag, and serves three callback interfaces, each of which
 * casts the first two to the types it needs. The method a forwards to the target with the argument
 * and the flag. apply passes the target, a MotionEvent argument and the flag to a library helper.
 * then handles a Task result as a messaging continuation. Only the method that matches how the
 * instance was built can succeed.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;

import yads.t53;

public final class ContinuationAdapter implements Continuation, Function, yads.pe0 {
   public final Object target;
   public final Object argument;
   public final boolean enabled;

   public ContinuationAdapter(Object target, Object argument, boolean enabled) {
      this.target = target;
      this.argument = argument;
      this.enabled = enabled;
   }

   @Override
   public List a(int index, t53 track, int[] values) {
      return ((yads.se0)this.target).a((yads.ke0)this.argument, this.enabled, index, track, values);
   }

   @Override
   public Object apply(Object value) {
      return com.applovin.impl.sdk.ad.b.z2Zz5((com.applovin.impl.sdk.ad.b)this.target, (MotionEvent)this.argument, this.enabled, (com.applovin.impl.j5)value);
   }

   /**
    * Here target must be a Context and argument an Intent; any other result code, or an older
    * platform, returns the original task unchanged.
    */
   @Override
   public Object then(Task task) {
      // On Android O and later a 402 result is retried through the messaging service
      return PlatformVersion.isAtLeastO() && ((Integer)task.getResult()).intValue() == 402
            ? FcmBroadcastProcessor.z2zz((Context)this.target, (Intent)this.argument, this.enabled)
                  .continueWith(new ExecutorDispatcher(3), new ExpressionValidator(28))
            : task;
   }
}
