// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.AdError;

public class TURewardVideoAd {
    private TURewardVideoListener listener;

    public TURewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(TURewardVideoListener listener) {
        this.listener = listener;
    }

    /** No ad is served: the listener hears "no fill". */
    public void load() {
        TURewardVideoListener l = listener;
        if (l != null) {
            AdError.postNoFill(l::onRewardedVideoAdFailed);
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
