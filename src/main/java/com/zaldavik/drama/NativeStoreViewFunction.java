package com.zaldavik.drama;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class NativeStoreViewFunction implements ArgFunction {
  public final AdHolder factory;

  public NativeStoreViewFunction(AdHolder factory) {
    this.factory = factory;
  }

  /** Returns the store view of the ad view passed as the first argument. */
  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    return ((NativeAppInstallAdView) ArgUtils.getTypedArg(args, 0, NativeAppInstallAdView.class)).getStoreView();
  }
}
