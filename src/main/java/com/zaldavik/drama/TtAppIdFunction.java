/*
 * As an ArgFunction, returns the app ID of the TTAdConfig passed as the first argument.
 */
package com.zaldavik.drama;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class TtAppIdFunction implements ArgFunction {
    public final AdConfigHolder host;

    public TtAppIdFunction(AdConfigHolder adConfigHolder) {
        this.host = adConfigHolder;
    }

    @Override // com.zaldavik.drama.ArgFunction
    public final Object apply(ArrayList arrayList, ExecutionContext bridge) {
        // The first element must be a TTAdConfig, or the cast throws. An empty list throws
        // IndexOutOfBoundsException, and a null host throws at getClass.
        TTAdConfig adConfig = (TTAdConfig) arrayList.get(0);
        host.getClass();
        return adConfig.getAppId();
    }
}
