package com.zaldavik.drama;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

/** Returns the session id of the interstitial ad passed as the first argument. */
public final class InterstitialSessionIdFunction implements ArgFunction {
    public final ResourceResolver owner;

    public InterstitialSessionIdFunction(ResourceResolver owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        InterstitialAdBase base = (InterstitialAdBase) args.get(0);
        owner.getClass();
        return base.getSessionId();
    }
}
