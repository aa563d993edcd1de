// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.nativead.api;

import android.content.Context;
import java.util.Map;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdStatusInfo;

public class TUNative {
    private TUNativeNetworkListener listener;
    private Map<String, Object> localExtra;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdListener(TUNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** No ad is served: the listener hears "no fill". */
    public void makeAdRequest() {
        TUNativeNetworkListener l = listener;
        if (l != null) {
            AdError.postNoFill(l::onNativeAdLoadFail);
        }
    }

    public TUAdStatusInfo checkAdStatus() {
        return new TUAdStatusInfo(false, false);
    }

    /** Nothing was loaded, so there is no ad to hand out. */
    public NativeAd getNativeAd() {
        return null;
    }
}
