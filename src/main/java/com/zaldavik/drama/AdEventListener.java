/*
 * Connects Google Mobile Ads banner callbacks to the app. Each callback reports to
 * SelectionService or builds an analytics event, then passes an ActivityAdState to the callback.
 * onAdLoaded is the one callback that sends no state. It also stamps the holder's load time, which
 * onAdClosed sets back to zero. When a load fails, an AnalyticsEvent is built with the ad unit,
 * label, type, format, error code and message, dispatched, and then LOAD_FAILED is signalled.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Map;

import kotlin.Lazy;

public final class AdEventListener extends AdListener {
    /**
     * Holder whose adView, label and loadTimeMillis the callbacks read and write.
     */
    public final BannerAdItem adHolder;
    /**
     * Receives one ActivityAdState from every callback except onAdLoaded.
     */
    public final ActionHandler2 callback;

    public AdEventListener(BannerAdItem adHolder, ActionHandler2 callback) {
        super();
        this.adHolder = adHolder;
        this.callback = callback;
    }

    @Override
    public final void onAdClicked() {
        Mode2 mode2 = Mode2.DEFAULT;
        StringDecoder._XorDecode(new byte[0], ByteKeys2.defaultKey);
        mode2.getClass();

        SelectionService.reportAdFailed(adHolder, null);
        callback.invoke(ActivityAdState.CLICKED);
    }

    @Override
    public final void onAdClosed() {
        Mode2 mode2 = Mode2.DEFAULT;
        StringDecoder._XorDecode(new byte[0], ByteKeys2.defaultKey);
        mode2.getClass();

        BannerAdItem bannerAdItem = this.adHolder;
        SelectionService.reportAdEvent(bannerAdItem, null);
        // Clears the timestamp stored by onAdLoaded once the ad is closed.
        bannerAdItem.loadTimeMillis = 0L;
        callback.invoke(ActivityAdState.CLOSED);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Mode2 mode2 = Mode2.DEFAULT;
        StringDecoder._XorDecode(new byte[0], ByteKeys2.defaultKey);
        loadAdError.getMessage();
        mode2.getClass();

        // Boxed so it can go into the event's object-valued parameter map.
        Integer errorCode = Integer.valueOf(loadAdError.getCode());
        String message = loadAdError.getMessage();
        byte[] encoded = new byte[0];
        byte[] key = CipherKeysC.cipherKey;
        StringDecoder._XorDecode(encoded, key);
        StringDecoder._XorDecode(new byte[0], key);

        BannerAdItem bannerAdItem = this.adHolder;
        String adUnitId = bannerAdItem.adView.getAdUnitId();
        String label = bannerAdItem.label;
        // Fallback used when the holder has no label, so the event always carries an AD_LABEL
        // entry.
        if (label == null) {
            byte[] encodedLabel = new byte[0];
            byte[] defaultKey = ByteKeys2.defaultKey;
            label = StringDecoder._XorDecode(encodedLabel, defaultKey);
        }
        String adLabel = label;

        int adType = AdType.BANNER.code;
        int adFormat = AdSourceType.ADMOB.code;
        byte[] encodedName = new byte[0];
        byte[] key2 = CipherKeysC.cipherKey;
        String eventName = StringDecoder._XorDecode(encodedName, key2);

        AnalyticsEvent analyticsEvent = new AnalyticsEvent(eventName);

        analyticsEvent.put(ParamKeys.AD_UNIT_ID, adUnitId);
        Map map = analyticsEvent.params;
        map.put(ParamKeys.AD_LABEL, adLabel);
        analyticsEvent.put(ParamKeys.AD_TYPE, adType);
        map.put(ParamKeys.AD_FORMAT, adFormat);
        map.put(ParamKeys.ERROR_CODE, errorCode);
        map.put(ParamKeys.ERROR_MESSAGE, message);

        // The analytics event is dispatched before the callback learns of the failure.
        AppRuntimeUtils.dispatchEvent(analyticsEvent);

        callback.invoke(ActivityAdState.LOAD_FAILED);
    }

    @Override
    public final void onAdImpression() {
        Mode2 mode2 = Mode2.DEFAULT;
        StringDecoder._XorDecode(new byte[0], ByteKeys2.defaultKey);
        mode2.getClass();

        SelectionService.reportAdShown(adHolder, null);
        callback.invoke(ActivityAdState.IMPRESSED);
    }

    @Override
    public final void onAdLoaded() {
        Mode2 mode2 = Mode2.DEFAULT;
        StringDecoder._XorDecode(new byte[0], ByteKeys2.defaultKey);
        mode2.getClass();

        BannerAdItem bannerAdItem = this.adHolder;
        ResponseInfo responseInfo = bannerAdItem.adView.getResponseInfo();
        // getResponseInfo can return null; the ResponseInfoJob is launched only when response info
        // exists.
        if (responseInfo != null) {
            ActionDispatcher3 actionDispatcher3 = new ActionDispatcher3(bannerAdItem, 4);
            Lazy lazy = CoroutineUtils.scopeLazy;
            CoroutineUtils.launchInScope(new ResponseInfoJob(actionDispatcher3, responseInfo, null));
        }

        // Wall-clock time of this load, in epoch milliseconds; onAdClosed resets it to 0.
        bannerAdItem.loadTimeMillis = System.currentTimeMillis();

        // Reported after the timestamp is stored, so anything reading the holder during the report
        // sees the new value.
        SelectionService.reportAdLoaded(bannerAdItem, null);
    }

    @Override
    public final void onAdOpened() {
        Mode2 mode2 = Mode2.DEFAULT;
        StringDecoder._XorDecode(new byte[0], ByteKeys2.defaultKey);
        mode2.getClass();

        callback.invoke(ActivityAdState.SHOWN);
    }
}
