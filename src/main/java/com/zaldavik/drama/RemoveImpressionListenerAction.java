/*
 * Action that unregisters an impression data listener: it casts argument 0 to
 * ImpressionDataListener, removes it from IronSource and returns null.
 */
package com.zaldavik.drama;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

public final class RemoveImpressionListenerAction implements ArgFunction {
   public final PlacementProvider provider;
   
   public RemoveImpressionListenerAction(PlacementProvider provider) {
      this.provider = provider;
   }
   
   @Override
   public final Object apply(ArrayList arguments, ExecutionContext context) {
      // An empty list throws IndexOutOfBoundsException, and a first element of another type throws
      // ClassCastException.
      ImpressionDataListener listener = (ImpressionDataListener)arguments.get(0);
      IronSource.removeImpressionDataListener(listener);
      return null;
   }
}
