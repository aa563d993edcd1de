/*
 * Listener that turns native ad clicks and impressions for one ad item into reports, callback
 * states and tracking calls. A click reports through SelectionService.reportAdFailed, invokes
 * CLICKED and tracks a native event. An impression reports the ad as shown, tracks revenue, stores
 * the publisher revenue on the item and invokes IMPRESSED and then REVENUE_PAID. It then reports
 * the impression with the item's unit id and scene. The remaining callbacks do nothing.
 */
package com.zaldavik.drama;

import com.thinkup.core.api.TUAdInfo;
import com.thinkup.nativead.api.TUNativeAdView;
import com.thinkup.nativead.api.TUNativeEventExListener;

public final class NativeAdEventListener implements TUNativeEventExListener {
    public final NativeAdItem2 ad;
    public final MultiActionFunction callback;

    public NativeAdEventListener(NativeAdItem2 nativeAdItem, MultiActionFunction multiActionFunction) {
        this.ad = nativeAdItem;
        this.callback = multiActionFunction;
    }

    @Override
    public final void onAdClicked(TUNativeAdView view, TUAdInfo info) {
        AnalyticsLogger logger = AnalyticsLogger.DEFAULT;
        byte[] empty = {};
        byte[] key = AdKeyTable.KEY;
        StringDecoder.xorDecode(empty, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        logger.getClass();
        SelectionService.reportAdFailed(this.ad, info);
        this.callback.invoke(ActivityAdState.CLICKED);
        SdkBootstrap.trackEvent(AdType.NATIVE);
    }

    @Override
    public final void onAdImpressed(TUNativeAdView view, TUAdInfo info) {
        AnalyticsLogger logger = AnalyticsLogger.DEFAULT;
        byte[] empty = {};
        byte[] key = AdKeyTable.KEY;
        StringDecoder.xorDecode(empty, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        logger.getClass();
        NativeAdItem2 item = this.ad;
        SelectionService.reportAdShown(item, info);
        AdType adType = AdType.NATIVE;
        SdkBootstrap.trackAdRevenue(info, adType);
        this.callback.invoke(ActivityAdState.IMPRESSED);
        Double publisherRevenue;
        // Revenue falls back to 0.0 when info or its publisher revenue is null. It is set on the
        // item after IMPRESSED and before REVENUE_PAID is invoked.
        item.revenue = (info != null && (publisherRevenue = info.getPublisherRevenue()) != null) ? publisherRevenue : 0.0d;
        this.callback.invoke(ActivityAdState.REVENUE_PAID);
        StringDecoder.xorDecode(new byte[]{}, key);
        StringDecoder.xorDecode(new byte[]{}, key);
        if (info != null) {
            info.getPublisherRevenue();
        }
        // The scene goes through String.valueOf, so a numeric scene of 3 becomes "3". This report
        // runs even when info is null.
        AdNetworkHelper.INSTANCE.reportImpression(info, item.adUnitId, String.valueOf(item.scene), adType);
    }

    @Override
    public final void onAdActReward(TUAdInfo info, int i) {
    }

    @Override
    public final void onAdActRewardSuccess(TUAdInfo info) {
    }

    @Override
    public final void onAdVideoEnd(TUNativeAdView view) {
    }

    @Override
    public final void onAdVideoProgress(TUNativeAdView view, int i) {
    }

    @Override
    public final void onAdVideoStart(TUNativeAdView view) {
    }

    @Override
    public final void onDeeplinkCallback(TUNativeAdView view, TUAdInfo info, boolean z) {
    }
}
