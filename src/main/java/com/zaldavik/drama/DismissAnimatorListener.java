/*
 * Drives view visibility from an animator's callbacks, and mode chooses both the target's type and
 * the action. Mode 0 hides a Prommisti when the animation ends and then runs its onEnd callback.
 * Mode 1 shows a Prommisti at start, and other modes show a Joinuffal's tvT at start. Cancel and
 * repeat do nothing.
 */
package com.zaldavik.drama;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zalrono.absuespoi.restescu.populipa.Erodea;
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal;
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti;

public final class DismissAnimatorListener implements Animator.AnimatorListener {
   public final int mode;
   public final Erodea target;

   public DismissAnimatorListener(Erodea target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      int mode = this.mode;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // The target must be a Prommisti in modes 0 and 1 and a Joinuffal otherwise, or the cast
      // throws ClassCastException.
      switch(this.mode) {
         case 0:
            Prommisti view = (Prommisti)this.target;
            ViewUtils3.makeGone(view);
            // Android also calls onAnimationEnd after a cancel, so a cancelled mode-0 animation
            // still hides the view and runs onEnd. A null callback is skipped.
            Function0<Unit> onEnd = view.getOnEnd();
            if (onEnd != null) {
               onEnd.invoke();
            }
            break;
         default:
            break;
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      int mode = this.mode;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch(this.mode) {
         case 0:
            break;
         case 1:
            ViewUtils3.makeVisible((Prommisti)this.target);
            break;
         default:
            ViewUtils3.makeVisible(((Joinuffal)this.target).getTvT());
      }

   }

   private final void onBind(Animator animator) {
   }

   private final void onCollapse(Animator animator) {
   }

   private final void onDetach(Animator animator) {
   }

   private final void onFinish(Animator animator) {
   }

   private final void onHide(Animator animator) {
   }

   private final void onPrepare(Animator animator) {
   }

   private final void onRelease(Animator animator) {
   }

   private final void onReset(Animator animator) {
   }

   private final void onShow(Animator animator) {
   }
}
