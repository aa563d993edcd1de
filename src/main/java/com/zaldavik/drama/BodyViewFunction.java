package com.zaldavik.drama;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

/**
 * ArgFunction that fetches argument 0 as a UnifiedNativeAdView through ArgUtils.getArg and returns
 * its body view. The context is unused.
 */
public final class BodyViewFunction implements ArgFunction {
  public final AdHolder owner;

  public BodyViewFunction(AdHolder owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    AdHolder adHolder = this.owner;
    // getClass throws NullPointerException when owner is null, before the argument is read.
    adHolder.getClass();
    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) ArgUtils.getArg(args, 0, UnifiedNativeAdView.class);
    return unifiedNativeAdView.getBodyView();
  }
}
