/*
 * Forwards the ad-quality SDK's init callbacks to the InitListeners held in an SdkHolder. A
 * failure goes straight to that object's listener list with the error and message, and success
 * posts an AdQualityTask of kind 19 through TaskRunner.
 */
package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

public final class AdQualityInitListener implements ISAdQualityInitListener {
   public final SdkHolder owner;
   
   public AdQualityInitListener(SdkHolder owner) {
      this.owner = owner;
   }
   
   @Override
   public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
      InitListeners.onInitFailed(((InitListeners)this.owner.sdk).listeners, error, message);
   }
   
   @Override
   public final void adQualitySdkInitSuccess() {
      // The holder's sdk field must hold an InitListeners when the callback fires, or this cast
      // throws.
      InitListeners sdk = (InitListeners)this.owner.sdk;
      TaskRunner.post(new AdQualityTask(sdk, 19));
   }
}
