package com.zaldavik.drama;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitFailure implements AudienceNetworkAds.InitResult {

    public final Throwable cause;

    public InitFailure(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String getMessage() {
        return DynamicLoaderFactory.createErrorMessage(this.cause);
    }

    @Override
    public final boolean isSuccess() {
        return false;
    }
}
