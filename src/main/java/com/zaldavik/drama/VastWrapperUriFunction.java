/*
 * Expects a Wrapper as the first argument and returns getVastAdTagURI(). An empty list throws
 * IndexOutOfBoundsException, a null owner throws NullPointerException, and the context is not
 * read.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;

public final class VastWrapperUriFunction implements ArgFunction {
   public final AdDataHolder owner;

   public VastWrapperUriFunction(AdDataHolder owner) {
      this.owner = owner;
   }

   @Override
   public final Object apply(ArrayList args, ExecutionContext context) {
      Wrapper wrapper = (Wrapper) args.get(0);
      this.owner.getClass();
      return wrapper.getVastAdTagURI();
   }
}
