/*
 * Action that makes argument 0, cast to ChartboostDelegate, the delegate of Chartboost, then
 * returns null.
 */
package com.zaldavik.drama;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

import java.util.ArrayList;

public final class SetDelegateAction implements ArgFunction {
   public final ChartboostAdapter holder;
   
   public SetDelegateAction(ChartboostAdapter holder) {
      this.holder = holder;
   }
   
   @Override
   public final Object apply(ArrayList arguments, ExecutionContext context) {
      // Reads the raw element with get rather than ArgUtils.getArg, so the list must hold at least
      // one element of this type.
      ChartboostDelegate delegate = (ChartboostDelegate)arguments.get(0);
      Chartboost.setDelegate(delegate);
      return null;
   }
}
