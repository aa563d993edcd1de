package com.zaldavik.drama;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open load callback the ad-quality hooks put in place of an ad's own ({@link AdViewFunction}, 18): it hands
 * the load's outcome on to the callback it wraps.
 */
public final class AppOpenLoadCallbackAdapter extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdHolder adHolder;
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final ExecutionContext context;

    public AppOpenLoadCallbackAdapter(AdHolder adHolder, AppOpenAd.AppOpenAdLoadCallback callback, ExecutionContext context) {
        this.adHolder = adHolder;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
