package com.zaldavik.drama;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

/**
 * ArgFunction returning the creative id of its first argument, cast to a Smaato
 * InterstitialAdBase.
 */
public final class CreativeIdFunction implements ArgFunction {
  public final ResourceResolver owner;

  public CreativeIdFunction(ResourceResolver owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    // An empty list throws IndexOutOfBoundsException, and any other type throws
    // ClassCastException.
    InterstitialAdBase interstitialAdBase = (InterstitialAdBase) args.get(0);
    ResourceResolver resourceResolver = this.owner;
    resourceResolver.getClass();
    return interstitialAdBase.getCreativeId();
  }
}
