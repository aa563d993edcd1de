/*
 * Argument function that returns the logo view of the NativeContentAdView passed as the first
 * argument. The view is fetched through ArgUtils.getArg with the expected class.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;

public final class NativeLogoGetter implements ArgFunction {
   public final AdHolder holder;

   public NativeLogoGetter(AdHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object apply(ArrayList args, ExecutionContext ctx) {
      return ((NativeContentAdView)ArgUtils.getArg(args, 0, NativeContentAdView.class)).getLogoView();
   }
}
