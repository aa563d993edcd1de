/*
 * Bridges the Google Mobile Ads app-open load callback to a suspended Kotlin coroutine: each
 * callback reports to SelectionService and then resumes the stored continuation. On failure it
 * wraps the error code and message in SspAdErrors and resumes with a ResourceKey. On success it
 * fills an AppOpenAdHolder with the ad, its timings and response metrics, and resumes with a
 * ValueHolder2. startTime is a System.currentTimeMillis value taken when the request began, and it
 * is used to measure the load duration.
 */
package com.zaldavik.drama;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class AppOpenAdLoadCallbackImpl extends AppOpenAd.AppOpenAdLoadCallback {
    public final Continuation continuation;
    public final String placement;
    public final long startTime;
    public final String adUnitId;

    public AppOpenAdLoadCallbackImpl(long startTime, String adUnitId, String placement, Continuation continuation) {
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The error's message is stored as the second SspAdErrors value, alongside its numeric
        // code.
        String requestId = adError.getMessage();
        SspAdErrors errorInfo = new SspAdErrors(adError.getCode(), requestId);
        String adUnitId = this.adUnitId;
        String PLACE_START = this.placement;
        // placement may be null; a decoded fallback string is reported in its place so the status
        // call still gets a value.
        if (PLACE_START == null) {
            PLACE_START = StringDecoder.xorDecode(new byte[]{}, ByteKeys2.KEY);
        }
        SelectionService.reportStatus(adUnitId, PLACE_START, AdType.APP_OPEN.code, AdSourceType.ADMOB.code, errorInfo);
        Result.Companion companion = Result.Companion;
        // The failure result pairs the ad unit id with the error and is passed as the resume
        // value.
        Object result = new ResourceKey(adUnitId, errorInfo);
        this.continuation.resumeWith(result);
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(AppOpenAd ad) {
        long loadTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, e.g. a load of 2,750 ms gives 2.
        long loadSeconds = (loadTime - this.startTime) / 1000;
        StyleSpec2 metrics = AdResponseInfoKt.extractResponseInfo(ad.getResponseInfo());
        String adUnitId = StringDecoder.xorDecode(new byte[]{}, ByteKeys2.KEY);
        String placement = StringDecoder.xorDecode(new byte[]{}, ByteKeys2.KEY);
        String placement2 = StringDecoder.xorDecode(new byte[]{}, ByteKeys2.KEY);
        AppOpenAdHolder adWrapper = new AppOpenAdHolder();
        String adUnitId2 = this.adUnitId;
        adWrapper.requestId = adUnitId2;
        adWrapper.unitId = this.placement;
        adWrapper.appOpenAd = ad;
        adWrapper.showing = false;
        adWrapper.loadTime = loadTime;
        adWrapper.sourceName = null;
        // score takes the size value extracted from the ad's response info.
        adWrapper.score = metrics.size;
        adWrapper.type = AdSourceType.ADMOB;
        adWrapper.creationTime = 14400000L;
        adWrapper.expiresAt = loadSeconds;
        // Runs before reportAdLoaded, so whatever it attaches to the holder is already present
        // when the holder is reported.
        AdResponseInfoKt.attachAdResponseInfo(adWrapper);
        SelectionService.reportAdLoaded(adWrapper, null);
        Result.Companion companion = Result.Companion;
        // The continuation resumes with the holder wrapped in ValueHolder2, not with the bare ad.
        Object result = new ValueHolder2(adWrapper);
        this.continuation.resumeWith(result);
    }
}
