/*
 * Runs one of two global-parameter removals on an Adjust ActivityHandler, picked by mode: 0 clears
 * callback parameters, any other value clears partner parameters.
 */
package com.zaldavik.drama;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

public final class ActivityParamRemover implements IRunActivityHandler {
  public final int mode;

  public ActivityParamRemover(int mode) {
    this.mode = mode;
  }

  @Override
  public final void run(ActivityHandler handler) {
    switch (mode) {
      case 0:
        handler.removeGlobalCallbackParametersI();
        break;
      default:
        handler.removeGlobalPartnerParametersI();
        break;
    }
  }
}
