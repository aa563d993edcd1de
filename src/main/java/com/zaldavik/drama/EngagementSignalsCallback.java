/*
 * Binder callback interface for Custom Tabs engagement signals: scroll-depth growth, vertical
 * scroll direction and session end.
 */
package com.zaldavik.drama;

import android.os.Bundle;
import android.os.IInterface;

public interface EngagementSignalsCallback extends IInterface {
   /**
    * Swapping '$' for '.' gives android.support.customtabs.IEngagementSignalsCallback.
    */
   String DESCRIPTOR = "android$support$customtabs$IEngagementSignalsCallback".replace('$', '.');

   void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);

   void onSessionEnded(boolean didUserInteract, Bundle extras);

   void onVerticalScrollEvent(boolean isDirectionUp, Bundle extras);
}
