// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.nativead.api;

import android.view.View;

public abstract class NativeAd {
    public abstract boolean isNativeExpress();

    public abstract TUNativeMaterial getAdMaterial();

    public abstract void setNativeEventListener(TUNativeEventListener listener);

    public abstract void setDislikeCallbackListener(TUNativeDislikeListener listener);

    public abstract void renderAdContainer(TUNativeAdView view, View selfRenderView);

    public abstract void prepare(TUNativeAdView view, TUNativePrepareInfo info);

    public abstract void destory();
}
