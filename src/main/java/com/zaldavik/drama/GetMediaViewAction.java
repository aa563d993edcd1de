/*
 * Action over an argument list: it fetches argument 0 through ArgUtils.getArg as a
 * NativeAppInstallAdView and returns that view's media view, so the list's first element must be
 * of that type.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class GetMediaViewAction implements ArgFunction {
   public final AdHolder holder;
   
   public GetMediaViewAction(AdHolder holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object apply(ArrayList arguments, ExecutionContext context) {
      return ((NativeAppInstallAdView)ArgUtils.getArg(arguments, 0, NativeAppInstallAdView.class)).getMediaView();
   }
}
