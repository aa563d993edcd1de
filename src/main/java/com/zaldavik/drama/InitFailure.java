package com.zaldavik.drama;

import com.facebook.ads.AudienceNetworkAds;

public final class InitFailure implements AudienceNetworkAds.InitResult {

    public final Throwable cause;

    public InitFailure(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String getMessage() {
        // The served SDK keeps its own message builder private; the stack trace is the message's substance.
        return android.util.Log.getStackTraceString(this.cause);
    }

    @Override
    public final boolean isSuccess() {
        return false;
    }
}
