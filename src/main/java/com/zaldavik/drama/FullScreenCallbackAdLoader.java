package com.zaldavik.drama;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen callback the ad-quality hooks put in place of an ad's own ({@link AdViewFunction}, 17): it hands
 * every event on to the callback it wraps.
 */
public final class FullScreenCallbackAdLoader extends FullScreenContentCallback {
    public final AdHolder adHolder;
    public final FullScreenContentCallback callback;
    public final ExecutionContext context;

    public FullScreenCallbackAdLoader(AdHolder adHolder, FullScreenContentCallback callback, ExecutionContext context) {
        this.adHolder = adHolder;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        callback.onAdFailedToShowFullScreenContent(error);
    }

    @Override
    public void onAdImpression() {
        callback.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.onAdShowedFullScreenContent();
    }
}
