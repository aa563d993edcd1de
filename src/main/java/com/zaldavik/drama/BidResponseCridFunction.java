package com.zaldavik.drama;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

/**
 * ArgFunction that casts its first argument to a DTBAdResponse and returns its creative id. The
 * context is unused.
 */
public final class BidResponseCridFunction implements ArgFunction {
  public final AdRequestHandlerImpl owner;

  public BidResponseCridFunction(AdRequestHandlerImpl owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    // An empty list throws IndexOutOfBoundsException, and a different type throws
    // ClassCastException.
    DTBAdResponse dTBAdResponse = (DTBAdResponse) args.get(0);
    AdRequestHandlerImpl adRequestHandlerImpl = this.owner;
    adRequestHandlerImpl.getClass();
    return dTBAdResponse.getCrid();
  }
}
