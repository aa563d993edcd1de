/*
 * Adapts the Google Mobile Ads full-screen callback to the app's ad tracking. kind says whether
 * adRef is an interstitial (0), a rewarded ad (1) or an app-open ad (any other value), and each
 * SDK event is reported to SelectionService and passed on as an ActivityAdState to the listener.
 * Dismissal also zeroes loadTime, and dismissal or show failure release interstitials and clear
 * app-open callbacks, while rewarded wrappers are left alone. kind must match adRef's runtime
 * class, or the casts throw ClassCastException.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Its runtime class must be InterstitialAdItem, RewardedAdWrapper or AppOpenAdHolder, as
     * chosen by kind.
     */
    public final TrackedAdController adRef;
    /**
     * Listener for ad state changes; every handler casts it to MultiActionFunction before invoking
     * it.
     */
    public final Function1 callback;
    /**
     * Fixed at construction: 0 is interstitial, 1 is rewarded, any other value is app-open.
     */
    public final int kind;

    public FullScreenAdCallback(Function1 function1, TrackedAdController trackedAdController, int i) {
        this.kind = i;
        this.callback = function1;
        this.adRef = trackedAdController;
    }

    /**
     * Each branch passes the click to SelectionService.reportAdFailed with no extras, and only
     * then sends CLICKED to the listener.
     */
    @Override
    public final void onAdClicked() {
        Function1 function1 = this.callback;
        TrackedAdController trackedAdController = this.adRef;
        switch (this.kind) {
            case 0:
                Mode2 mode2 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode2.getClass();
                SelectionService.reportAdFailed((InterstitialAdItem) trackedAdController, null);
                ((MultiActionFunction) function1).invoke(ActivityAdState.CLICKED);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                SelectionService.reportAdFailed((RewardedAdWrapper) trackedAdController, null);
                ((MultiActionFunction) function1).invoke(ActivityAdState.CLICKED);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                SelectionService.reportAdFailed((AppOpenAdHolder) trackedAdController, null);
                ((MultiActionFunction) function1).invoke(ActivityAdState.CLICKED);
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
                SelectionService.reportAdEvent(interstitialAdItem, null);
                ((MultiActionFunction) function1).invoke(ActivityAdState.CLOSED);
                // Release comes after the report and the CLOSED callback, so both still receive
                // the item before it is released.
                interstitialAdItem.release();
                return;
            case 1:
                // Rewarded wrappers are reset and reported but not released on dismissal.
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) trackedAdController;
                rewardedAdWrapper.loadTime = 0;
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                SelectionService.reportAdEvent(rewardedAdWrapper, null);
                ((MultiActionFunction) function1).invoke(ActivityAdState.CLOSED);
                return;
            default:
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) trackedAdController;
                appOpenAdHolder.loadTime = 0;
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                SelectionService.reportAdEvent(appOpenAdHolder, null);
                ((MultiActionFunction) function1).invoke(ActivityAdState.CLOSED);
                // App-open ads have their callbacks cleared only after the listener has seen
                // CLOSED.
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
                SelectionService.reportAdWithExtras(interstitialAdItem, adErrorInfo);
                ((MultiActionFunction) function1).invoke(ActivityAdState.SHOW_FAILED);
                // Interstitials are released after a failed show, as after dismissal.
                interstitialAdItem.release();
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                adError.getMessage();
                mode22.getClass();
                SspAdErrors adErrorInfo2 = new SspAdErrors(adError.getCode(), adError.getMessage());
                // A failed rewarded show is reported but the wrapper is kept, with no release
                // call.
                SelectionService.reportAdWithExtras((RewardedAdWrapper) trackedAdController, adErrorInfo2);
                ((MultiActionFunction) function1).invoke(ActivityAdState.SHOW_FAILED);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                adError.getMessage();
                mode23.getClass();
                SspAdErrors adErrorInfo3 = new SspAdErrors(adError.getCode(), adError.getMessage());
                AppOpenAdHolder appOpenAdHolder = (AppOpenAdHolder) trackedAdController;
                SelectionService.reportAdWithExtras(appOpenAdHolder, adErrorInfo3);
                ((MultiActionFunction) function1).invoke(ActivityAdState.SHOW_FAILED);
                // App-open callbacks are cleared after a failed show, as after dismissal.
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
                SelectionService.reportAdShown((InterstitialAdItem) this.adRef, null);
                ((MultiActionFunction) this.callback).invoke(ActivityAdState.IMPRESSED);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                SelectionService.reportAdShown((RewardedAdWrapper) this.adRef, null);
                ((MultiActionFunction) this.callback).invoke(ActivityAdState.IMPRESSED);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                SelectionService.reportAdShown((AppOpenAdHolder) this.adRef, null);
                ((MultiActionFunction) this.callback).invoke(ActivityAdState.IMPRESSED);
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
                ((MultiActionFunction) function1).invoke(ActivityAdState.SHOWN);
                return;
            case 1:
                Mode2 mode22 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode22.getClass();
                ((MultiActionFunction) function1).invoke(ActivityAdState.SHOWN);
                return;
            default:
                Mode2 mode23 = Mode2.DEFAULT;
                ByteKeys.xorDecode((byte[]) new byte[]{}, AdDecodeKeys.key);
                mode23.getClass();
                ((MultiActionFunction) function1).invoke(ActivityAdState.SHOWN);
                return;
        }
    }
}
