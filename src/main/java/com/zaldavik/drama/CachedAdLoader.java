/*
 * Works in one of two roles, chosen by constructor, and reuses the same five fields for both.
 * Built for an ad load, it receives the ad SDK's splash, banner and rewarded-video callbacks. A
 * loaded callback wraps the ad object with its load time, elapsed seconds and price, reports it
 * through SelectionService.reportAdLoaded and resumes the stored Continuation with a ValueHolder2.
 * A failed callback reports the error through SelectionService.reportStatus and resumes it with a
 * ResourceKey. Built with a directory, it is a disk store keyed by DigestHasher digests that opens
 * its DiskCacheConfig lazily and runs only one store per digest at a time.
 */
package com.zaldavik.drama;

import android.util.Log;

import com.thinkup.banner.api.TUBannerListener;
import com.thinkup.banner.api.TUBannerView;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.rewardvideo.api.TURewardVideoAd;
import com.thinkup.rewardvideo.api.TURewardVideoListener;
import com.thinkup.splashad.api.TUSplashAd;
import com.thinkup.splashad.api.TUSplashAdExtraInfo;
import com.thinkup.splashad.api.TUSplashAdListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class CachedAdLoader implements TUBannerListener, TURewardVideoListener, TUSplashAdListener, CacheStore {

    /**
     * Ad role: the second id string. Each wrapper stores it, and failure reports use it, with a
     * decoded fallback when it is null. Cache role: the EntryDao that holds the per-key locks.
     */
    public final Object adUnitId;
    /**
     * Ad role: the first id string. Each wrapper stores it, and it is the key reported with errors
     * and carried in ResourceKey. Cache role: the cache directory.
     */
    public final Object placementId;
    /**
     * Ad role: the load start in milliseconds, used to work out elapsed seconds. Cache role: the
     * size limit passed to DiskCacheConfig.open.
     */
    public final long startTimeMillis;
    /**
     * Ad role: the Continuation that receives the outcome. Cache role: null until getDiskCache
     * opens the DiskCacheConfig, then that instance.
     */
    public Object diskCache;
    /**
     * Ad role: the SDK ad object, which each loaded callback casts to its own format, so a
     * mismatched format throws ClassCastException. Cache role: the DigestHasher that turns cache
     * keys into digest strings.
     */
    public final Object payload;

    /**
     * str goes to placementId and str2 to adUnitId. The continuation is kept in diskCache until a
     * loaded or failed callback resumes it.
     */
    public CachedAdLoader(long j, Object obj, String str, String str2, Continuation safeContinuation) {
        this.startTimeMillis = j;
        this.payload = obj;
        this.placementId = str;
        this.adUnitId = str2;
        this.diskCache = safeContinuation;
    }

    @Override
    public final void onAdClick(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onAdDismiss(TUAdInfo tUAdInfo,
                                  TUSplashAdExtraInfo tUSplashAdExtraInfo) {
    }

    /**
     * Resumes nothing. Only a loaded or failed callback completes the continuation.
     */
    @Override
    public final void onAdLoadTimeout() {
    }

    /**
     * Splash success. The payload must be a TUSplashAd.
     */
    @Override
    public final void onAdLoaded(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Whole seconds, truncated. For example, a start of 1000 and a now of 3500 give 2500 /
        // 1000 = 2.
        long j = (currentTimeMillis - this.startTimeMillis) / 1000;

        AdInfoParser adInfoParser = AdInfoParser.INSTANCE;
        TUSplashAd obj = (TUSplashAd) this.payload;
        // When AdInfoParser finds no info, the fallback is an amount of 0.0 with an empty code, so
        // ecpm becomes 0.0 rather than failing.
        AdInfo2 adInfo2 = AdInfoParser.extract(adInfoParser, obj);
        StyleSpec2 styleSpec2;
        if (adInfo2 != null) {
            float f = (float) adInfo2.amount;
            String str = adInfo2.code;
            styleSpec2 = new StyleSpec2(f, str);
        } else {
            styleSpec2 = new StyleSpec2(0.0f, "");
        }

        AdSourceType adSource = AdSourceType.SdkVersion;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keys);
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keys);
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keys);

        ThinkUpSplashAd thinkUpSplashAd = new ThinkUpSplashAd();
        // The first id goes into adSourceId and the second into placementId. The banner and
        // rewarded callbacks store the same two ids in their own field pairs.
        thinkUpSplashAd.adSourceId = (String) this.placementId;
        thinkUpSplashAd.placementId = (String) this.adUnitId;
        thinkUpSplashAd.splashAd = obj;
        thinkUpSplashAd.shown = false;
        thinkUpSplashAd.loadTimeMillis = currentTimeMillis;
        thinkUpSplashAd.requestId = null;
        thinkUpSplashAd.ecpm = styleSpec2.size;
        thinkUpSplashAd.networkType = adSource;
        thinkUpSplashAd.priority = 3600000L;
        thinkUpSplashAd.expireTimeMillis = j;

        // The ad is reported before the continuation is resumed, so SelectionService has it before
        // the awaiting side gets control.
        SelectionService.reportAdLoaded(thinkUpSplashAd, null);

        // It is passed to resumeWith as a plain object, so under Kotlin's Result encoding it is a
        // success value.
        Object payloadValue = new ValueHolder2(thinkUpSplashAd);

        ((Continuation) this.diskCache).resumeWith(payloadValue);
    }

    @Override
    public final void onAdShow(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onBannerAutoRefreshFail(AdError adError) {
    }

    @Override
    public final void onBannerAutoRefreshed(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onBannerClicked(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onBannerClose(TUAdInfo tUAdInfo) {
    }

    /**
     * Banner failure. A null AdError, code or description each become an empty string. The error
     * is reported with the BANNER type code, and the caller then receives a ResourceKey.
     */
    @Override
    public final void onBannerFailed(AdError adError) {
        Mode2 mode2 = Mode2.DEFAULT;
        byte[] errorNetwork = new byte[]{};
        byte[] keys = AdKeyTable.keys;
        StringDecoder.xorDecode(errorNetwork, keys);
        StringDecoder.xorDecode(new byte[]{}, keys);

        if (adError != null) {
            adError.getDesc();
        }
        mode2.getClass();

        String errorIdentifier = "";
        String errorMessage;

        // The short-circuit skips getCode when adError is null. For example, code "5" with a null
        // description gives SspAdErrors("5", "").
        if (adError == null || (errorMessage = adError.getCode()) == null) {
            errorMessage = "";
        }

        if (adError != null) {
            String desc = adError.getDesc();
            if (desc != null) {
                errorIdentifier = desc;
            }
        }

        SspAdErrors adErrorInfo = new SspAdErrors(errorMessage, errorIdentifier);

        String resolvedUnitId = (String) this.adUnitId;
        // Only the reported id gets this fallback. The ResourceKey below carries placementId,
        // which may still be null.
        if (resolvedUnitId == null) {
            resolvedUnitId = StringDecoder.xorDecode(new byte[]{}, keys);
        }

        // This type code is the only difference from onNoAdError (SPLASH) and
        // onRewardedVideoAdFailed (REWARDED).
        int adSource = AdType.BANNER.code;
        int format = AdSourceType.SdkVersion.code;
        String adUnitId = (String) this.placementId;

        SelectionService.reportStatus(adUnitId, resolvedUnitId, adSource, format, adErrorInfo);

        Result.Companion companion = Result.Companion;
        // A failure is also delivered as a success value, not as an exception, so the awaiting
        // code must tell ResourceKey apart from ValueHolder2 by type.
        Object result = new ResourceKey(adUnitId, adErrorInfo);

        ((Continuation) this.diskCache).resumeWith(result);
    }

    /**
     * Banner success. It follows the same steps as onAdLoaded, but the payload must be a
     * TUBannerView and the result is a BannerAdItem2.
     */
    @Override
    public final void onBannerLoaded() {
        Mode2 mode2 = Mode2.DEFAULT;
        byte[] errorNetworkEmpty = new byte[]{};
        byte[] keys = AdKeyTable.keys;

        StringDecoder.xorDecode(errorNetworkEmpty, keys);
        StringDecoder.xorDecode(new byte[]{}, keys);

        mode2.getClass();

        long currentTimeMillis = System.currentTimeMillis();
        long startTimeMillis = this.startTimeMillis;
        long expirationTime = currentTimeMillis - startTimeMillis;
        long loadTimeMillis = expirationTime / 1000;

        AdInfoParser adInfoParser = AdInfoParser.INSTANCE;
        TUBannerView tUBannerView = (TUBannerView) this.payload;

        AdInfo2 adInfo2 = AdInfoParser.extract(adInfoParser, tUBannerView);
        StyleSpec2 styleSpec2;
        if (adInfo2 != null) {
            float f = (float) adInfo2.amount;
            String str = adInfo2.code;
            styleSpec2 = new StyleSpec2(f, str);
        } else {
            styleSpec2 = new StyleSpec2(0.0f, "");
        }

        AdSourceType adSource = AdSourceType.SdkVersion;
        StringDecoder.xorDecode(new byte[]{}, keys);
        StringDecoder.xorDecode(new byte[]{}, keys);
        StringDecoder.xorDecode(new byte[]{}, keys);

        BannerAdItem2 bannerAdItem2 = new BannerAdItem2();
        bannerAdItem2.adId = (String) this.placementId;
        bannerAdItem2.adUnitId = (String) this.adUnitId;
        bannerAdItem2.bannerView = tUBannerView;
        bannerAdItem2.shown = false;
        bannerAdItem2.loadTime = currentTimeMillis;
        bannerAdItem2.title = null;
        // The price from AdInfoParser, or 0.0 when none was found.
        bannerAdItem2.ratio = styleSpec2.size;
        bannerAdItem2.source = adSource;
        bannerAdItem2.createdTime = 3600000L;
        bannerAdItem2.expireTime = loadTimeMillis;

        SelectionService.reportAdLoaded(bannerAdItem2, null);

        Object successValue = new ValueHolder2(bannerAdItem2);
        ((Continuation) this.diskCache).resumeWith(successValue);
    }

    @Override
    public final void onBannerShow(TUAdInfo tUAdInfo) {
    }

    /**
     * Splash failure. It is identical to onBannerFailed except that it reports AdType.SPLASH.
     */
    @Override
    public final void onNoAdError(AdError adError) {
        Mode2 mode2 = Mode2.DEFAULT;
        byte[] errorNetwork = new byte[]{};
        byte[] keys = AdKeyTable.keys;
        StringDecoder.xorDecode(errorNetwork, keys);
        StringDecoder.xorDecode(new byte[]{}, keys);

        if (adError != null) {
            adError.getDesc();
        }

        mode2.getClass();

        String errorIdentifier = "";
        String errorMessage;

        if (adError == null || (errorMessage = adError.getCode()) == null) {
            errorMessage = "";
        }

        if (adError != null) {
            String desc = adError.getDesc();
            if (desc != null) {
                errorIdentifier = desc;
            }
        }

        SspAdErrors adErrorInfo = new SspAdErrors(errorMessage, errorIdentifier);

        String resolvedUnitId = (String) this.adUnitId;
        if (resolvedUnitId == null) {
            resolvedUnitId = StringDecoder.xorDecode(new byte[]{}, keys);
        }

        int adSource = AdType.SPLASH.code;
        int format = AdSourceType.SdkVersion.code;
        String adUnitId = (String) this.placementId;

        SelectionService.reportStatus(adUnitId, resolvedUnitId, adSource, format, adErrorInfo);

        Result.Companion companion = Result.Companion;
        Object result = new ResourceKey(adUnitId, adErrorInfo);

        ((Continuation) this.diskCache).resumeWith(result);
    }

    @Override
    public final void onReward(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onRewardedVideoAdClosed(TUAdInfo tUAdInfo) {
    }

    /**
     * Rewarded-video failure, reported with AdType.REWARDED.
     */
    @Override
    public final void onRewardedVideoAdFailed(AdError adError) {
        Mode2 mode2 = Mode2.DEFAULT;
        byte[] emptyBytes1 = new byte[]{};
        byte[] keys = AdKeyTable.keys;

        StringDecoder.xorDecode(emptyBytes1, keys);
        StringDecoder.xorDecode(new byte[]{}, keys);

        if (adError != null) {
            adError.getDesc();
        }

        mode2.getClass();


        String errorIdentifier = "";
        String errorMessage;

        if (adError == null || (errorMessage = adError.getCode()) == null) {
            errorMessage = "";
        }

        if (adError != null) {
            String desc = adError.getDesc();
            if (desc != null) {
                errorIdentifier = desc;
            }
        }

        SspAdErrors adErrorInfo = new SspAdErrors(errorMessage, errorIdentifier);

        String resolvedUnitId = (String) this.adUnitId;
        if (resolvedUnitId == null) {
            resolvedUnitId = StringDecoder.xorDecode(new byte[]{}, keys);
        }

        int adSource = AdType.REWARDED.code;
        int format = AdSourceType.SdkVersion.code;
        String adUnitId = (String) this.placementId;

        SelectionService.reportStatus(adUnitId, resolvedUnitId, adSource, format, adErrorInfo);

        Result.Companion companion = Result.Companion;
        Object result = new ResourceKey(adUnitId, adErrorInfo);

        ((Continuation) this.diskCache).resumeWith(result);
    }

    /**
     * Rewarded success. The payload must be a TURewardVideoAd, and it is wrapped in a
     * RewardVideoAdapter with the same fields as the other loaded callbacks.
     */
    @Override
    public final void onRewardedVideoAdLoaded() {

        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - this.startTimeMillis;
        long j2 = j / 1000;
        AdInfoParser adInfoParser = AdInfoParser.INSTANCE;
        TURewardVideoAd tURewardVideoAd = (TURewardVideoAd) this.payload;
        AdInfo2 adInfo2 = AdInfoParser.extract(adInfoParser, tURewardVideoAd);
        StyleSpec2 styleSpec2;
        if (adInfo2 != null) {
            float f = (float) adInfo2.amount;
            String str = adInfo2.code;
            styleSpec2 = new StyleSpec2(f, str);
        } else {
            styleSpec2 = new StyleSpec2(0.0f, "");
        }
        AdSourceType adFormat2 = AdSourceType.SdkVersion;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keys);
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keys);
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keys);
        RewardVideoAdapter rewardVideoAdapter = new RewardVideoAdapter();
        rewardVideoAdapter.adUnitId = (String) this.placementId;
        rewardVideoAdapter.placementId = (String) this.adUnitId;
        rewardVideoAdapter.ad = tURewardVideoAd;
        rewardVideoAdapter.shown = false;
        rewardVideoAdapter.loadTime = currentTimeMillis;
        rewardVideoAdapter.requestId = null;
        rewardVideoAdapter.ecpm = styleSpec2.size;
        rewardVideoAdapter.adSource = adFormat2;
        rewardVideoAdapter.timeoutMs = 3600000L;
        rewardVideoAdapter.expireTime = j2;
        SelectionService.reportAdLoaded(rewardVideoAdapter, null);
        Object queryResult = new ValueHolder2(rewardVideoAdapter);
        ((Continuation) this.diskCache).resumeWith(queryResult);
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, TUAdInfo tUAdInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayStart(TUAdInfo tUAdInfo) {
    }

    // Disk cache use: the same fields hold the key locks, the cache directory, its 250 MiB size and the key hasher.
    public CachedAdLoader(File file) {
        this.adUnitId = new EntryDao(4);
        this.placementId = file;
        this.startTimeMillis = 262144000L;
        this.payload = new DigestHasher();
    }

    /**
     * Writes an entry only if the digest is not cached yet. The encoder writes to the editor's
     * file, and the entry is committed only when encode returns true. The key lock is released in
     * the outer finally on every path, including the early return and exceptions.
     */
    @Override
    public final void store(CharsetConstants charsetConstants, CachePayload payload) {
        CacheWriteRequest writeRequest = (CacheWriteRequest) payload;

        String digest = ((DigestHasher) this.payload).digest(charsetConstants);
        EntryDao callbackHolder = (EntryDao) this.adUnitId;
        LockState lockState;
        // Take (or reuse a pooled) per-key lock and count this holder.
        synchronized (callbackHolder) {
            // The lookup, pool fetch, insert and holdCount increment all run under the EntryDao
            // monitor, so concurrent callers for one digest share one LockState.
            lockState = (LockState) ((HashMap) callbackHolder.getPrimary()).get(digest);
            if (lockState == null) {
                EntryPool delegatingFactory = (EntryPool) callbackHolder.getSecondary();
                // A pooled LockState is reused when the queue has one, under the queue's own
                // monitor. Otherwise a new one is created.
                synchronized (delegatingFactory.queue) {
                    lockState = (LockState) delegatingFactory.queue.poll();
                }
                if (lockState == null) {
                    lockState = new LockState();
                }
                ((HashMap) callbackHolder.getPrimary()).put(digest, lockState);
            }
            // Counted before blocking, so a thread still waiting for the key is already included.
            lockState.holdCount++;
        }
        // Blocking happens after leaving the EntryDao monitor, so a slow write on one digest does
        // not stall lookups for other digests.
        lockState.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(charsetConstants);
            }
            try {
                DiskCacheConfig diskCache = getDiskCache();
                // An existing entry wins: the new data is not written.
                ConnectionPool connectionPool = diskCache.get(digest);
                if (connectionPool != null) {
                    return;
                }
                com.facebook.internal.Z2z editor = diskCache.edit(digest);
                if (editor == null) {
                    // A null editor aborts with IllegalStateException naming the digest, which
                    // propagates after the key lock is released.
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(digest));
                }
                try {
                    File file = editor.z2Zz5();
                    Object obj = writeRequest.data;
                    EncodeOptions encodeOptions = (EncodeOptions) writeRequest.options;
                    // When encode returns false, nothing is committed and the flag stays false.
                    if (((ResourceEncoder) writeRequest.encoder).encode(obj, file, encodeOptions)) {
                        DiskCacheConfig.complete((DiskCacheConfig) editor.zZ5Z5, editor, true);
                        editor.z2Z5z = true;
                    }
                } finally {
                    // Runs when the commit did not happen, including when encode threw. z2zz is
                    // called, and its IOException is ignored so that any original exception still
                    // propagates.
                    if (!editor.z2Z5z) {
                        try {
                            editor.z2zz();
                        } catch (IOException unused) {
                        }
                    }
                }
            } catch (IOException e) {
                // IOExceptions from opening, reading or editing the cache are swallowed here, so
                // store returns normally without writing.
                if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                }
            }
        } finally {
            ((EntryDao) this.adUnitId).releaseKeyedLock(digest);
        }
    }

    /**
     * Synchronized so that concurrent first callers open the cache only once. If open throws,
     * diskCache stays null and the next call tries again.
     */
    public final synchronized DiskCacheConfig getDiskCache() throws IOException {
        if (((DiskCacheConfig) this.diskCache) == null) {
            this.diskCache = DiskCacheConfig.open((File) this.placementId, this.startTimeMillis);
        }
        return (DiskCacheConfig) this.diskCache;
    }

    /**
     * Reads without taking the per-key lock and returns the entry's first file. It returns null
     * when the digest is absent or when the cache cannot be opened or read.
     */
    @Override
    public final File fileFor(CharsetConstants charsetConstants) {

        String digest = ((DigestHasher) this.payload).digest(charsetConstants);
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(charsetConstants);
        }
        try {
            ConnectionPool connectionPool = getDiskCache().get(digest);
            if (connectionPool != null) {
                return ((File[]) connectionPool.files)[0];
            }
            return null;
        } catch (IOException unused) {
            if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
            }
            return null;
        }
    }
}
