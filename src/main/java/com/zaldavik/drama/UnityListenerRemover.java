/*
 * ArgFunction that unregisters the IUnityAdsListener passed as the first list element from the
 * static UnityAds registry.
 */
package com.zaldavik.drama;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

public final class UnityListenerRemover implements ArgFunction {
    public final UnityAdsHolder host;

    public UnityListenerRemover(UnityAdsHolder unityAdsHolder) {
        this.host = unityAdsHolder;
    }

    @Override
    public final Object apply(ArrayList arrayList, ExecutionContext executionContext) {
        IUnityAdsListener iUnityAdsListener = (IUnityAdsListener) arrayList.get(0);
        // Removal is global to UnityAds and does not depend on the host; the function returns null
        // because there is no result.
        UnityAds.removeListener(iUnityAdsListener);
        return null;
    }
}
