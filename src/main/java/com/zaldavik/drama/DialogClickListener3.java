/*
 * Routes a dialog button click to a handler chosen by the mode fixed at construction, casting the
 * stored target to the type that handler expects. Mode 0 runs an inline routine guarded by
 * CrashReporter. Modes 1 to 3 and every other value pass the target, dialog and button index to
 * static methods.
 */
package com.zaldavik.drama;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Date;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
   public final int mode;
   public final Object target;

   public DialogClickListener3(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Object target = this.target;
      switch(this.mode) {
      case 0: {
         com.facebook.login.ZZZ5Z loginTarget = (com.facebook.login.ZZZ5Z) target;
         // The routine is skipped once CrashReporter lists LogoutAction among crashing classes, so
         // a failure is not repeated on every click.
         if (!CrashReporter.crashingClasses.contains(LogoutAction.class)) {
            try {
               loginTarget.getClass();
               Date date = com.facebook.z2Z5z.ZZz2z;
               com.facebook.Z2Z2.z2Zz5.z2zZ().z2z5Z(null, true);
               com.moloco.sdk.internal.publisher.z2z2z.z2zz2(null);
               com.facebook.ZZZ2Z.z2Zz5.ZZZ55().z2zz(null, true);
               SharedPreferences.Editor editor = loginTarget.z2z5Z.edit();
               // Stores false under "express_login_allowed" in the target's preferences; apply()
               // writes asynchronously and does not report failure.
               editor.putBoolean("express_login_allowed", false);
               editor.apply();
            } catch (Throwable e) {
               CrashReporter.handleThrowable(LogoutAction.class, e);
            }
         }

         return;
      }
      case 1:
         yads.e90.a((yads.d90) target, dialog, which);
         break;
      case 2:
         com.applovin.impl.r3.z2zz((com.applovin.impl.r3) target, dialog, which);
         break;
      case 3:
         com.applovin.impl.v0.zZ5Z2((Uri) target, dialog, which);
         break;
      // Every mode outside 0 to 3 lands here, so a target of another type fails with
      // ClassCastException.
      default:
         com.vungle.ads.internal.presenter.w.a((com.vungle.ads.internal.presenter.w) target, dialog, which);
      }

   }
}
