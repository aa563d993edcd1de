package com.zaldavik.drama;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Runnable that holds one AppLovin display listener, an ad and a type code, all fixed at
 * construction. When run, it passes the listener and ad to one of two static helpers, chosen by
 * the type code.
 */
public final class AdDisplayTask implements Runnable {
    public final int type;
    public final AppLovinAdDisplayListener listener;
    public final AppLovinAd ad;

    public AdDisplayTask(AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAd appLovinAd, int i) {
        this.type = i;
        this.listener = appLovinAdDisplayListener;
        this.ad = appLovinAd;
    }

    @Override
    public final void run() {
        int i = this.type;
        AppLovinAd appLovinAd = this.ad;
        AppLovinAdDisplayListener appLovinAdDisplayListener = this.listener;
        // Only 0 is tested, so type 1 or -1 both take the default branch.
        switch (i) {
            case 0:
                com.applovin.impl.v2.zZ5Z5(appLovinAdDisplayListener, appLovinAd);
                return;
            default:
                com.applovin.impl.v2.Z2Z(appLovinAdDisplayListener, appLovinAd);
                return;
        }
    }
}
