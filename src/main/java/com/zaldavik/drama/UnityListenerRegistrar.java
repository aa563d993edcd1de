/*
 * Registers the first argument as an IUnityAdsListener through UnityAds.addListener and always
 * returns null, so callers get no result value.
 */
package com.zaldavik.drama;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityListenerRegistrar implements ArgFunction {

    public final UnityAdsHolder owner;

    public UnityListenerRegistrar(UnityAdsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext context) {
        UnityAds.addListener((IUnityAdsListener) args.get(0));
        return null;
    }
}
