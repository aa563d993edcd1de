/*
 * Action over an argument list: it fetches argument 0 through ArgUtils.getArg as a
 * UnifiedNativeAdView and returns its price view, so a different first element breaks the call.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class GetPriceViewAction implements ArgFunction {
   public final AdHolder holder;
   
   public GetPriceViewAction(AdHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object apply(ArrayList arguments, ExecutionContext context) {
      return ((UnifiedNativeAdView)ArgUtils.getArg(arguments, 0, UnifiedNativeAdView.class)).getPriceView();
   }
}
