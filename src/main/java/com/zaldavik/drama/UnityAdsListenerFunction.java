package com.zaldavik.drama;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

/**
 * ArgFunction implementation that sets a Unity Ads listener.
 */
public final class UnityAdsListenerFunction implements ArgFunction {
    
    /**
     * Owner of this function.
     */
    public final UnityAdsHolder ownerRef;
    
    /**
     * Constructs a new instance with a reference to the UnityAdsHolder.
     * 
     * @param um UnityAdsHolder that owns this registration operation
     */
    public UnityAdsListenerFunction(UnityAdsHolder um) {
        this.ownerRef = um;
    }
    
    @Override
    public final Object apply(ArrayList args, ExecutionContext param3) {
        // Extract listener from args (expected to be Unity's IUnityAdsListener)
        IUnityAdsListener listener = (IUnityAdsListener) args.get(0);
        
        // Set the listener in Unity Ads SDK
        ownerRef.getClass();
        UnityAds.setListener(listener);
        
        return null;
    }
}
