// Stand-in for the ThinkUp (TopOn) ads SDK, which is not served: declares just the members the app
// calls. No ad is served; a load reports no fill through the format's own listener.
package com.thinkup.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.thinkup.core.api.AdError;

public class TUSplashAd {
    private TUSplashAdListener listener;

    public TUSplashAd(Context context, String placementId, TUSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdListener(TUSplashAdListener listener) {
        this.listener = listener;
    }

    /** No ad is served: the listener hears "no fill". */
    public void loadAd() {
        TUSplashAdListener l = listener;
        if (l != null) {
            AdError.postNoFill(l::onNoAdError);
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
