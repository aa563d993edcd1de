/*
 * Defers one of two static ajl routines to run later, each receiving the owner and the wrapped
 * task.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.component.wu.fm.ajl;

public final class DispatchRunnable2 implements Runnable {
   public final int mode;
   public final Runnable task;
   public final ajl owner;

   public DispatchRunnable2(ajl owner, Runnable task, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.task = task;
   }

   @Override
   public final void run() {
      // Only mode 0 selects z2z5Z; every other value, negative ones included, falls through to
      // z2Z5z.
      switch (this.mode) {
         case 0:
            ajl.z2z5Z(this.owner, this.task);
            return;
         default:
            ajl.z2Z5z(this.owner, this.task);
      }
   }
}
