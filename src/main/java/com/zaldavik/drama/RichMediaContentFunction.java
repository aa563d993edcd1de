package com.zaldavik.drama;

import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

import java.util.ArrayList;

/**
 * ArgFunction returning the content of its first argument, cast to a Smaato RichMediaAdObject. The
 * context is unused.
 */
public final class RichMediaContentFunction implements ArgFunction {
  public final ResourceResolver owner;

  public RichMediaContentFunction(ResourceResolver owner) {
    this.owner = owner;
  }

  @Override
  public final Object apply(ArrayList args, ExecutionContext context) {
    RichMediaAdObject richMediaAdObject = (RichMediaAdObject) args.get(0);
    ResourceResolver resourceResolver = this.owner;
    // Throws NullPointerException when owner is null, after the cast but before the content is
    // read.
    resourceResolver.getClass();
    return richMediaAdObject.getContent();
  }
}
