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
      AdQualitySdk.onInitFailed(((AdQualitySdk)this.owner.sdk).listener, error, message);
   }
   
   @Override
   public final void adQualitySdkInitSuccess() {
      AdQualitySdk sdk = (AdQualitySdk)this.owner.sdk;
      TaskRunner.post(new SdkTask(sdk, 19));
   }
}
