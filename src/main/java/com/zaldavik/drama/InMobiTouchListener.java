/*
 * Forwards touch events to one of four static InMobiAdActivity handlers, picked by the mode fixed
 * at construction. The handler's boolean is returned unchanged, so it decides whether the event is
 * consumed. Every mode other than 0, 1 and 2 goes to d.
 */
package com.zaldavik.drama;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InMobiTouchListener implements View.OnTouchListener {
   public final int mode;
   public final InMobiAdActivity activity;

   public InMobiTouchListener(InMobiAdActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(this.mode) {
      case 0:
         return InMobiAdActivity.a(this.activity, view, event);
      case 1:
         return InMobiAdActivity.b(this.activity, view, event);
      case 2:
         return InMobiAdActivity.c(this.activity, view, event);
      default:
         return InMobiAdActivity.d(this.activity, view, event);
      }
   }
}
