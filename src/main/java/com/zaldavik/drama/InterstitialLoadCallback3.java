/*
 * Connects the ad SDK's interstitial load callbacks to a suspended coroutine. Each outcome is
 * first reported to SelectionService, then the stored continuation is resumed: with an
 * InterstitialAdItem on success, or with a ResourceKey carrying the error on failure.
 * startTimeMillis must be the wall-clock time at which loading began, because the load duration is
 * measured from it.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class InterstitialLoadCallback3 extends InterstitialAdLoadCallback {
    public final String adName;
    public final String adUnitId;
    public final Continuation continuation;
    public final long startTimeMillis;

    public InterstitialLoadCallback3(long j, String adUnitId, String adName, Continuation safeContinuation) {
        this.startTimeMillis = j;
        this.adUnitId = adUnitId;
        this.adName = adName;
        this.continuation = safeContinuation;
    }

    @Override
    public void onAdLoaded(InterstitialAd obj) {
        InterstitialAd ad = obj;
        long loadTime = System.currentTimeMillis();
        // Whole seconds between start and load, truncated: a start at 10,000 ms and a load at
        // 12,500 ms gives 2. This value is stored as item.expireTime.
        long expireSeconds = (loadTime - this.startTimeMillis) / 1000;
        StyleSpec2 responseInfo = AdResponseInfoKt.extractResponseInfo(ad.getResponseInfo());
        AdSourceType adSource = AdSourceType.DEFAULT;
        byte[] bArr = new byte[0];
        StringDecoder.xorDecode(bArr, ByteKeys2.key);
        StringDecoder.xorDecode(new byte[0], ByteKeys2.key);
        StringDecoder.xorDecode(new byte[0], ByteKeys2.key);
        InterstitialAdItem item = new InterstitialAdItem();
        item.unitId = adUnitId;
        item.placement = adName;
        item.ad = ad;
        item.shown = false;
        item.loadTime = loadTime;
        item.token = null;
        item.ecpm = responseInfo.size;
        item.adSource = adSource;
        item.createTime = 3600000L;
        item.expireTime = expireSeconds;
        // Response info is attached and the load is reported before resumeWith, so the item is
        // fully populated when the continuation receives it.
        AdResponseInfoKt.attachAdResponseInfo(item);
        SelectionService.reportAdLoaded(item, null);
        this.continuation.resumeWith(new ValueHolder2(item));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        LoadAdError error = loadAdError;
        SspAdErrors errorInfo = new SspAdErrors(error.getCode(), error.getMessage());
        String str = this.adName;
        // A null adName falls back to a decoded constant, so the status report always receives a
        // non-null placement.
        String placement = str == null ? StringDecoder.xorDecode(new byte[0], ByteKeys2.key) : str;
        AdType adType = AdType.NATIVE;
        AdSourceType adSourceType = AdSourceType.DEFAULT;
        String unitId = this.adUnitId;
        SelectionService.reportStatus(unitId, placement, adType.code, adSourceType.code, errorInfo);
        Result.Companion companion = Result.Companion;
        this.continuation.resumeWith(new ResourceKey(unitId, errorInfo));
    }
}
