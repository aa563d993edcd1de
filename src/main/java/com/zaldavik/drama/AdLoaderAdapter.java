/*
 * Wraps one Google Mobile Ads interstitial or rewarded ad behind a single loader type, and adType
 * picks the format for the object's lifetime. loadAd starts an asynchronous load with the unit id
 * from adInfo and the load callback stored on the listener. show then displays whatever ad object
 * the inherited ad field holds at that moment. If show runs before a load has filled that field,
 * an error built from adInfo goes to the error handler and nothing is shown.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdLoaderAdapter extends AdLoaderBase implements AdShowable
{
    /**
     * Fixed at construction: 0 selects interstitial in both show and loadAd, and every other
     * value, negative ones included, selects rewarded.
     */
    public final int adType;

    @Override
    public final void show(final Activity activity) {
        switch (this.adType) {
            case 0: {
                // Read once into a local so the null check and the cast work on the same
                // reference.
                final Object ad = this.ad;
                if (ad != null) {
                    ((InterstitialAd)ad).show(activity);
                } else {
                    final AdError3 error = AdError3.fromInfo(this.adInfo);
                    this.errorHandler.handleError(error);
                }
                return;
            }
            default: {
                final Object ad = this.ad;
                if (ad != null) {
                    ((RewardedAd)ad).show(activity, ((RewardedListener)(AdWrapper)this.listener).rewardListener);
                } else {
                    final AdError3 error = AdError3.fromInfo(this.adInfo);
                    this.errorHandler.handleError(error);
                }
                return;
            }
        }
    }

    @Override
    public final void loadAd(final AdRequest adRequest) {
        switch (this.adType) {
            case 0: {
                // The ad unit id handed to the SDK is read from adInfo.imageUrl, the same field in
                // both branches.
                final String adUnitId = this.adInfo.imageUrl;
                final InterstitialLoadHandler loadCallback = ((InterstitialListener)(AdWrapper)this.listener).loadCallback;
                InterstitialAd.load(this.context, adUnitId, adRequest, loadCallback);
                return;
            }
            default: {
                final String adUnitId = this.adInfo.imageUrl;
                final RewardedLoadHandler loadCallback = ((RewardedListener)(AdWrapper)this.listener).loadCallback;
                RewardedAd.load(this.context, adUnitId, adRequest, loadCallback);
                return;
            }
        }
    }

    public AdLoaderAdapter(final Context context, final AdEventInfo adEventInfo, final AdLoadConfig adLoadConfig, final AdErrorHandler adErrorHandler, final int adType) {
        // The superclass gets 0 as its last argument whatever adType is; the format choice lives
        // only in this class.
        super(context, adEventInfo, adLoadConfig, adErrorHandler, 0);
        this.adType = adType;
    }
}
