package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.common.MyTargetManager;

/**
 * AbstractAdRequestSpec for the myTarget network. It returns its version and network name from
 * StringFog.decrypt constants and builds a new MyTargetAdapter on every createHandler call.
 */
public final class MyTargetAdapterFactory extends AbstractAdRequestSpec {
  @Override
  public final String getSdkVersion() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final AdRequestHandler2 createHandler() {
    return new MyTargetAdapter(StringFog.decrypt("", ""));
  }

  @Override
  public final String getNetworkName() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final Class getSdkClass() {
    // The class literal requires the myTarget SDK to be present when this method runs.
    return MyTargetManager.class;
  }
}
