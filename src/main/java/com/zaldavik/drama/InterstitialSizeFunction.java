package com.zaldavik.drama;

import com.amazon.device.ads.DTBAdSize;

import java.util.ArrayList;

/**
 * ArgFunction that casts its first argument to an Amazon DTBAdSize and returns isInterstitialAd as
 * a boxed Boolean. The context is unused.
 */
public final class InterstitialSizeFunction implements ArgFunction {
  public final AdRequestHandlerImpl owner;

  public InterstitialSizeFunction(AdRequestHandlerImpl owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    // An empty list throws IndexOutOfBoundsException.
    DTBAdSize dTBAdSize = (DTBAdSize) args.get(0);
    AdRequestHandlerImpl adRequestHandlerImpl = this.owner;
    adRequestHandlerImpl.getClass();
    return dTBAdSize.isInterstitialAd();
  }
}
