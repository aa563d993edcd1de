/*
 * An ArgFunction that ignores its arguments and returns, as a Boolean, whether the Chartboost SDK
 * reports web views as enabled.
 */
package com.zaldavik.drama;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class WebViewEnabledCheck implements ArgFunction {
    public final ChartboostAdapter adapter;

    public WebViewEnabledCheck(ChartboostAdapter chartboostAdapter) {
        this.adapter = chartboostAdapter;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        // Throws NullPointerException here if adapter is null, before the SDK is called.
        this.adapter.getClass();
        return Boolean.valueOf(Chartboost.isWebViewEnabled());
    }
}
