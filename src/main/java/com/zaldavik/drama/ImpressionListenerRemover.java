/*
 * Argument function that unregisters a LevelPlay impression data listener and always returns null.
 * The stored host and the execution context play no part.
 */
package com.zaldavik.drama;

import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.ArrayList;

// Removes the impression data listener passed as the first argument.
public final class ImpressionListenerRemover implements ArgFunction {
   public final PlacementProvider host;

   public ImpressionListenerRemover(PlacementProvider host) {
      this.host = host;
   }

   @Override
   public final Object apply(ArrayList args, ExecutionContext ctx) {
      // The listener must sit at index 0. An empty list throws IndexOutOfBoundsException, and a
      // value of another type throws ClassCastException.
      LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener)args.get(0);
      LevelPlay.removeImpressionDataListener(listener);
      return null;
   }
}
