// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.AdError;

public class TUInterstitial {
    private TUInterstitialListener listener;

    public TUInterstitial(Context context, String placementId) {
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    /** No ad is served: the listener hears "no fill". */
    public void load() {
        TUInterstitialListener l = listener;
        if (l != null) {
            AdError.postNoFill(l::onInterstitialAdLoadFail);
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
