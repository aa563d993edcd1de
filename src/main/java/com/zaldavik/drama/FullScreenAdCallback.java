package com.zaldavik.drama;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final TrackedAdController adRef;
    public final Function1 callback;
    public final int kind;

    public FullScreenAdCallback(Function1 function1, TrackedAdController trackedAdController, int i) {
        this.kind = i;
        this.callback = function1;
        this.adRef = trackedAdController;
    }

    @Override
    public final void onAdClicked() {
        Function1 function1 = this.callback;
        TrackedAdController trackedAdController = this.adRef;
        switch (this.kind) {
            case 0:
                Mode2 mode2 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode2.getClass();
                AdTracker.reportAdFailed((InterstitialAdItem) trackedAdController, null);
                ((MultiActionFunction) function1).invoke(AdResults.CLICKED);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                AdTracker.reportAdFailed((RewardedAdWrapper) trackedAdController, null);
                ((MultiActionFunction) function1).invoke(AdResults.CLICKED);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                AdTracker.reportAdFailed((AppOpenAdHolder) trackedAdController, null);
                ((MultiActionFunction) function1).invoke(AdResults.CLICKED);
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Function1 function1 = this.callback;
        TrackedAdController trackedAdController = this.adRef;
        switch (this.kind) {
            case 0:
                InterstitialAdItem interstitialAdItem = (InterstitialAdItem) trackedAdController;
                interstitialAdItem.loadTime = 0;
                Mode2 mode2 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode2.getClass();
                AdTracker.reportAdEvent(interstitialAdItem, null);
                ((MultiActionFunction) function1).invoke(AdResults.DISMISSED);
                AnalyticsTracker2.track(interstitialAdItem);
                return;
            case 1:
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) trackedAdController;
                rewardedAdWrapper.loadTime = 0;
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                AdTracker.reportAdEvent(rewardedAdWrapper, null);
                ((MultiActionFunction) function1).invoke(AdResults.DISMISSED);
                return;
            default:
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) trackedAdController;
                appOpenAdHolder.loadTime = 0;
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                AdTracker.reportAdEvent(appOpenAdHolder, null);
                ((MultiActionFunction) function1).invoke(AdResults.DISMISSED);
                DramaShareAdCallbacks.clearAdCallbacks(appOpenAdHolder);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Function1 function1 = this.callback;
        TrackedAdController trackedAdController = this.adRef;
        switch (this.kind) {
            case 0:
                Mode2 mode2 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                adError.getMessage();
                mode2.getClass();
                SspAdErrors adErrorInfo = new SspAdErrors(adError.getCode(), adError.getMessage());
                InterstitialAdItem interstitialAdItem = (InterstitialAdItem) trackedAdController;
                AdTracker.reportAdWithExtras(interstitialAdItem, adErrorInfo);
                ((MultiActionFunction) function1).invoke(AdResults.FAILED);
                AnalyticsTracker2.track(interstitialAdItem);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                adError.getMessage();
                mode22.getClass();
                SspAdErrors adErrorInfo2 = new SspAdErrors(adError.getCode(), adError.getMessage());
                AdTracker.reportAdWithExtras((RewardedAdWrapper) trackedAdController, adErrorInfo2);
                ((MultiActionFunction) function1).invoke(AdResults.FAILED);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                adError.getMessage();
                mode23.getClass();
                SspAdErrors adErrorInfo3 = new SspAdErrors(adError.getCode(), adError.getMessage());
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) trackedAdController;
                AdTracker.reportAdWithExtras(appOpenAdHolder, adErrorInfo3);
                ((MultiActionFunction) function1).invoke(AdResults.FAILED);
                DramaShareAdCallbacks.clearAdCallbacks(appOpenAdHolder);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                Mode2 mode2 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode2.getClass();
                AdTracker.reportAdShown((InterstitialAdItem) this.adRef, null);
                ((MultiActionFunction) this.callback).invoke(AdResults.IMPRESSION);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                AdTracker.reportAdShown((RewardedAdWrapper) this.adRef, null);
                ((MultiActionFunction) this.callback).invoke(AdResults.IMPRESSION);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                AdTracker.reportAdShown((AppOpenAdHolder) this.adRef, null);
                ((MultiActionFunction) this.callback).invoke(AdResults.IMPRESSION);
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Function1 function1 = this.callback;
        switch (this.kind) {
            case 0:
                Mode2 mode2 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode2.getClass();
                ((MultiActionFunction) function1).invoke(AdResults.SHOWN);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                ((MultiActionFunction) function1).invoke(AdResults.SHOWN);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                ((MultiActionFunction) function1).invoke(AdResults.SHOWN);
                return;
        }
    }
}
