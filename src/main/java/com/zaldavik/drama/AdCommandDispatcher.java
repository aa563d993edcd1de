/*
 * Runs one of thirteen Yandex Mobile Ads operations through the ArgFunction interface. The kind
 * fixed at construction picks the operation, and apply reads its operands by position from args.
 * It returns the SDK value, or null for the listener setters. Element 0 is always the object being
 * read or configured, and element 1, where used, is the listener. A wrong element type throws
 * ClassCastException, and a list that is too short throws IndexOutOfBoundsException.
 */
package com.zaldavik.drama;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;

public final class AdCommandDispatcher implements ArgFunction {
    /**
     * Touched only by getClass() calls, so a null adBridge makes the operations throw
     * NullPointerException after their casts.
     */
    public final AdTarget adBridge;
    /**
     * Values 0 to 11 pick the numbered cases. Any other value, negatives included, falls to the
     * interstitial listener setter.
     */
    public final int kind;

    public AdCommandDispatcher(AdTarget adBridge, int kind) {
        this.kind = kind;
        this.adBridge = adBridge;
    }

    @Override
    public final Object apply(ArrayList args, ExecutionContext ctx) {

        switch (this.kind) {
            case 0: {
                MediaFile mediaFile = (MediaFile) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                return mediaFile.getUrl();
            }
            case 1: {
                VideoAd videoAd = (VideoAd) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                return videoAd.getMediaFile();
            }
            case 2: {
                VideoAd videoAd = (VideoAd) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                return videoAd.getInfo();
            }
            case 3: {
                BannerAdView bannerView = (BannerAdView) args.get(0);
                BannerAdEventListener listener = (BannerAdEventListener) args.get(1);
                AdTarget target = this.adBridge;
                target.getClass();
                // The listener setters in case 3, case 11 and the default case return null, so
                // callers get no value back from them.
                bannerView.setBannerAdEventListener(listener);
                return null;
            }
            case 4: {
                AdInfo adInfo = (AdInfo) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                return adInfo.getAdUnitId();
            }
            case 5: {
                ImpressionData impressionData = (ImpressionData) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                return impressionData.getRawData();
            }
            case 6: {
                VideoController controller = (VideoController) args.get(0);
                Object listener = args.get(1);
                AdTarget target = this.adBridge;
                // Only a null second element is accepted, and any other value throws
                // ClassCastException. The controller's video listener is then set to null,
                // clearing it.
                if (listener != null) throw new ClassCastException();
                target.getClass();
                controller.setVideoEventListener(null);
                return (Object) null;
            }
            // Kinds 7 and 10 delegate to helpers that do the same cast-and-read as the inline
            // cases.
            case 7:
                return this.getInterstitialInfo(args, ctx);
            case 8: {
                Reward reward = (Reward) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                // getAmount yields an int, which is boxed into an Integer for the Object return.
                return reward.getAmount();
            }
            case 9: {
                Reward reward = (Reward) args.get(0);
                AdTarget target = this.adBridge;
                target.getClass();
                return reward.getType();
            }
            case 10:
                return this.getRewardedInfo(args, ctx);
            case 11: {
                RewardedAd rewardedAd = (RewardedAd) args.get(0);
                RewardedAdEventListener listener = (RewardedAdEventListener) args.get(1);
                AdTarget target = this.adBridge;
                target.getClass();
                rewardedAd.setAdEventListener(listener);
                return (Object) null;
            }
            // Reached for kind 12 and any kind outside 0 to 11; it sets element 1 as the
            // interstitial listener.
            default: {
                InterstitialAd interstitialAd = (InterstitialAd) args.get(0);
                InterstitialAdEventListener listener = (InterstitialAdEventListener) args.get(1);
                AdTarget target = this.adBridge;
                target.getClass();
                interstitialAd.setAdEventListener(listener);
                return (Object) null;
            }
        }
    }

    /**
     * For kind 7: reads element 0 as an InterstitialAd and returns its getInfo result.
     */
    private final Object getInterstitialInfo(ArrayList args, ExecutionContext ctx) {
        InterstitialAd interstitialAd = (InterstitialAd) args.get(0);
        AdTarget target = this.adBridge;
        target.getClass();
        return interstitialAd.getInfo();
    }

    /**
     * For kind 10: reads element 0 as a RewardedAd and returns its getInfo result.
     */
    private final Object getRewardedInfo(ArrayList args, ExecutionContext ctx) {
        RewardedAd rewardedAd = (RewardedAd) args.get(0);
        AdTarget target = this.adBridge;
        target.getClass();
        return rewardedAd.getInfo();
    }
}
