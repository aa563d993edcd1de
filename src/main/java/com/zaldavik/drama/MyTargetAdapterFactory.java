package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.common.MyTargetManager;

public final class MyTargetAdapterFactory extends AbstractAdRequestSpec {
  @Override
  public final String getTag() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final AdRequestHandler2 createAdapter() {
    return new MyTargetAdapter(StringFog.decrypt("", ""));
  }

  @Override
  public final String getName() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final Class getSdkClass() {
    return MyTargetManager.class;
  }
}
