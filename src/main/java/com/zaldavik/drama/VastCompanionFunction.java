/*
 * Expects a VastScenario as the first argument and returns its vastCompanionScenario field. An
 * empty list throws IndexOutOfBoundsException, a null owner throws NullPointerException, and the
 * context is not read.
 */
package com.zaldavik.drama;

import com.smaato.sdk.video.vast.model.VastScenario;

import java.util.ArrayList;

public final class VastCompanionFunction implements ArgFunction {
   public final AdRecord owner;

   public VastCompanionFunction(AdRecord owner) {
      this.owner = owner;
   }

   @Override
   public final Object apply(ArrayList args, ExecutionContext context) {
      AdRecord owner = this.owner;
      VastScenario scenario = (VastScenario) args.get(0);
      owner.getClass();
      return scenario.vastCompanionScenario;
   }
}
