/*
 * Declares loading of rewarded, interstitial and banner ads. Each load takes an Android Context,
 * ad event info and a handler for that ad type, and banner loading also takes the BannerView and
 * its width and height. Nothing is returned, so outcomes can only travel through the handlers.
 */
package com.zaldavik.drama;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public interface ScarAdLoader {

    void loadRewardedAd(Context context, AdEventInfo adEventInfo,
                        ScarRewardedAdHandler scarRewardedAdHandler);

    void loadInterstitialAd(Context context, AdEventInfo adEventInfo,
                            ScarInterstitialAdHandler scarInterstitialAdHandler);

    void loadBannerAd(Context context, BannerView bannerView, AdEventInfo adEventInfo,
                      int width, int height, ScarBannerAdHandler scarBannerAdHandler);
}
