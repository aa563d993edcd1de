/*
 * Adapts ImpressionData to the ArgFunction interface by returning the advertiser domain of the
 * first argument; the stored source is not read by apply.
 */
package com.zaldavik.drama;

import com.fyber.inneractive.sdk.external.ImpressionData;

import java.util.ArrayList;

public final class AdvertiserDomainFunction implements ArgFunction {
  public final AdSpotHolder source;

  public AdvertiserDomainFunction(AdSpotHolder source) {
    this.source = source;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    // An empty list, or a first argument that is not an ImpressionData, throws here before any
    // lookup.
    ImpressionData arg0 = (ImpressionData) args.get(0);
    return arg0.getAdvertiserDomain();
  }
}
