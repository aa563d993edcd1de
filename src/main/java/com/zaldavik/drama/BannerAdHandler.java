/*
 * Holds a kind tag and two untyped slots, primary and secondary, and implements many unrelated
 * callback interfaces over them. Each callback casts the slots to the types it expects, so an
 * instance works only for the callbacks that match how it was built. The banner callbacks expect a
 * BannerAdItem2 in primary and an ActionHandler2 in secondary: they record load time, eCPM and
 * revenue on the item, then forward each state to the handler and to reporting services. The
 * kind-8 constructor turns it into a bitmap memory cache whose LRU cache overflows into a bitmap
 * pool, and getInstance keeps one lazily created kind-0 instance.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.thinkup.banner.api.TUBannerListener;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import zalrono.sticrea.bolbonus.counratin.Tracvei;

/**
 * Shared implementation behind several callbacks; {@code kind} tells which variant an instance is.
 */
public final class BannerAdHandler
        implements UnlockListener,
        TUBannerListener,
        BodyConverter2,
        BitmapMemoryCache,
        Converter,
        com.facebook.internal.Z22,
        BitmapCallback,
        ResultCallback8,
        ActivityEventListener {

    /**
     * kind changes behavior only in toString; every other callback relies on primary and secondary
     * holding the right types, and a wrong type makes its cast throw ClassCastException.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * A null client is replaced with a new OkHttpClient, so primary is never null for a kind-0
     * instance; secondary takes the shared default settings.
     */
    public BannerAdHandler(OkHttpClient settings) {
        this.kind = 0;
        this.primary = settings == null ? new OkHttpClient() : settings;
        this.secondary = Defaults.DEFAULT_SETTINGS;
    }

    /**
     * Leaves primary and secondary null, so any callback that reads them fails unless the public
     * fields are set afterwards.
     */
    public BannerAdHandler(int kind) {
        this.kind = kind;
    }

    public BannerAdHandler(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes secondary before primary, the reverse order of the three-argument constructor.
     */
    public BannerAdHandler(Object secondary, Object primary, boolean marker, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 1 makes toString return an empty string; primary holds the value and secondary the
     * descriptor.
     */
    public BannerAdHandler(String value, String label, Descriptor descriptor) {
        this.kind = 1;
        this.primary = value;
        this.secondary = descriptor;
    }

    /**
     * Sets up the bitmap cache callbacks: the LRU cache receives this instance as its second
     * argument, and the pool in primary takes bitmaps too large for the cache.
     */
    public BannerAdHandler(int maxSize, BitmapPool2 bitmapPool) {
        this.kind = 8;
        this.primary = bitmapPool;
        this.secondary = new CacheEntryLruCache(maxSize, this);
    }


        @Override
        public String toString() {
            // Kind 9 casts both slots to String and joins them; every kind other than 1 and 9 uses
            // Object's default form.
            switch (kind) {
                case 1:
                    return "";
                case 9: {
                    StringBuilder builder = new StringBuilder("").append((String) this.primary).append("");
                    return StringBuilders.appendTail((String) this.secondary, "", builder);
                }
                default:
                    return super.toString();
            }
        }

    @Override
    public void onBannerAutoRefreshed(TUAdInfo adInfo) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.DEFAULT;
        byte[] adStr = AdKeyTable.key;
        StringDecoder.xorDecode(new byte[0], adStr);
        StringDecoder.xorDecode(new byte[0], adStr);
        analyticsLogger.getClass();
        BannerAdItem2 bannerAdItem2 = (BannerAdItem2) this.primary;
        // A missing ad info records a ratio of 0 instead of throwing; otherwise the eCPM is
        // narrowed from double to float.
        if (adInfo == null) {
            bannerAdItem2.ratio = 0;
        } else {
            bannerAdItem2.ratio = (float) adInfo.getEcpm();
        }
        // Stamping the load time marks the item as freshly loaded; onBannerClose resets it to 0.
        bannerAdItem2.loadTime = System.currentTimeMillis();
        SelectionService.reportAdLoaded(bannerAdItem2, adInfo);
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        String code;
        String desc;
        AnalyticsLogger analyticsLogger = AnalyticsLogger.DEFAULT;
        byte[] emptyArr = AdKeyTable.key;
        StringDecoder.xorDecode(new byte[0], emptyArr);
        StringDecoder.xorDecode(new byte[0], emptyArr);
        if (adError != null) {
            adError.getDesc();
        }
        analyticsLogger.getClass();
        // Code and description fall back to empty strings when the error or its fields are null,
        // so no event parameter is null.
        if (adError == null || (code = adError.getCode()) == null) {
            code = "";
        }
        if (adError == null || (desc = adError.getDesc()) == null) {
            desc = "";
        }
        byte[] emptyArr2 = CipherKeysC.key;
        StringDecoder.xorDecode(new byte[0], emptyArr2);
        StringDecoder.xorDecode(new byte[0], emptyArr2);
        BannerAdItem2 bannerAdItem2 = (BannerAdItem2) this.primary;
        String adId = bannerAdItem2.adId;
        String adUnitId = bannerAdItem2.adUnitId;
        // A null ad unit id is replaced by the string StringDecoder returns for AdKeyTable.key.
        String analyticsUnitId = adUnitId == null ? StringDecoder.xorDecode(new byte[0], emptyArr) : adUnitId;
        int adType = AdType.BANNER.kind;
        int sdkVersion = AdSourceType.SdkVersion.code;
        // The failure event carries the ad id, unit id, banner type, SDK source code and both
        // error fields before it is dispatched.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(StringDecoder.xorDecode(new byte[0], CipherKeysC.key));
        analyticsEvent.put(ParamKeys.adIdKey, adId);
        Map params = analyticsEvent.params;
        params.put(ParamKeys.adUnitIdKey, analyticsUnitId);
        analyticsEvent.put(ParamKeys.adTypeKey, adType);
        params.put(ParamKeys.sdkVersionKey, sdkVersion);
        params.put(ParamKeys.errorCodeKey, code);
        params.put(ParamKeys.errorMessageKey, desc);
        AppRuntimeUtils.dispatchEvent(analyticsEvent);
    }

    /**
     * Initial load and load failure do nothing; only auto-refresh, show, click and close touch the
     * item.
     */
    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdError adError) {
    }

    @Override
    public void onBannerShow(TUAdInfo adInfo) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.DEFAULT;
        byte[] arrKey = AdKeyTable.key;
        StringDecoder.xorDecode(new byte[0], arrKey);
        StringDecoder.xorDecode(new byte[0], arrKey);
        analyticsLogger.getClass();
        // Reports the show and tracks revenue by banner type, then signals SHOWN to the handler in
        // secondary before any revenue is stored.
        BannerAdItem2 bannerAdItem2 = (BannerAdItem2) this.primary;
        SelectionService.reportAdShown(bannerAdItem2, adInfo);
        AdType adType = AdType.BANNER;
        SdkBootstrap.trackAdRevenue(adInfo, adType);
        ((ActionHandler2) this.secondary).invoke(ActivityAdState.SHOWN);
        // Revenue defaults to 0.0 when the ad info or its publisher revenue is null; it is written
        // to the item before REVENUE is signaled, so a handler reading the item then sees the new
        // value.
        double revenue = 0.0d;
        if (adInfo != null) {
            Double publisherRevenue = adInfo.getPublisherRevenue();
            if (publisherRevenue != null) {
                revenue = publisherRevenue.doubleValue();
            }
        }
        bannerAdItem2.revenue = revenue;
        ((ActionHandler2) this.secondary).invoke(ActivityAdState.REVENUE);
        byte[] cacheKey = AdKeyTable.key;
        StringDecoder.xorDecode(new byte[0], cacheKey);
        StringDecoder.xorDecode(new byte[0], cacheKey);
        if (adInfo != null) {
            adInfo.getPublisherRevenue();
        }
        AdNetworkHelper adNetworkHelper = AdNetworkHelper.instance;
        // title goes through String.valueOf, so a null title is logged as the text null.
        adNetworkHelper.logBannerShow(adInfo, bannerAdItem2.adId, String.valueOf(bannerAdItem2.title), adType);
    }

    @Override
    public void onBannerClicked(TUAdInfo adInfo) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.DEFAULT;
        byte[] arrKey = AdKeyTable.key;
        StringDecoder.xorDecode(new byte[0], arrKey);
        StringDecoder.xorDecode(new byte[0], arrKey);
        analyticsLogger.getClass();
        BannerAdItem2 bannerAdItem2 = (BannerAdItem2) this.primary;
        // The click is reported first, then CLICKED is signaled, then a banner-type event is
        // tracked.
        SelectionService.reportAdClick(bannerAdItem2, adInfo);
        ((ActionHandler2) this.secondary).invoke(ActivityAdState.CLICKED);
        SdkBootstrap.trackEvent(AdType.BANNER);
    }

    @Override
    public void onBannerClose(TUAdInfo adInfo) {
        BannerAdItem2 bannerAdItem2 = (BannerAdItem2) this.primary;
        // Clearing loadTime first marks the item as no longer loaded before CLOSED is signaled and
        // the close is reported.
        bannerAdItem2.loadTime = 0L;
        AnalyticsLogger analyticsLogger = AnalyticsLogger.DEFAULT;
        byte[] arrKey = AdKeyTable.key;
        StringDecoder.xorDecode(new byte[0], arrKey);
        StringDecoder.xorDecode(new byte[0], arrKey);
        analyticsLogger.getClass();
        ((ActionHandler2) this.secondary).invoke(ActivityAdState.CLOSED);
        SelectionService.reportAdEvent(bannerAdItem2, adInfo);
    }

    @Override
    public void onShortPlayUnlocked() {
        // Expects a Tracvei in primary and a PlayRecord in secondary; the player view is paused
        // before the episode video for that record is loaded.
        Tracvei tracvei = (Tracvei) this.primary;
        tracvei.getPlayerView$com_zaldavik_drama_V1_10_2_11002__202607281509_release().onPause();
        PlayRecord playRecord = (PlayRecord) this.secondary;
        DramaPlayHelper.loadEpisodeVideo(tracvei, playRecord);
    }

    @Override
    public void onError(ErrorResult errorResult) {
        byte[] arrKey = KeyBytes.key;
        // The error is handled on the main thread by a DetailFragmentTask in mode 2, built from
        // this handler and a decoded message.
        ThreadUtils.runOnMainThread(new DetailFragmentTask(this, StringDecoder.xorDecode(new byte[0], arrKey), 2), false);
    }

    @Override
    public void onSuccess() {
        byte[] arrKey = KeyBytes.key;
        String xored = StringDecoder.xorDecode(new byte[0], arrKey);
        Logger2.logger.log(xored);
        StringDecoder.xorDecode(new byte[0], arrKey);
        // Expects a VideoPlayerController in secondary; its engine is cleared before
        // startPlayback(true), so playback starts with no engine set.
        VideoPlayerController videoPlayerController = (VideoPlayerController) this.secondary;
        CachedVideoInfo cachedVideoInfo = videoPlayerController.currentItem;
        if (cachedVideoInfo != null) {
            TextUtils.isEmpty(cachedVideoInfo.videoInfo.vid);
        }
        videoPlayerController.engine = null;
        videoPlayerController.startPlayback(true);
    }

    /**
     * Reads one value from the body with the TypeAdapter in secondary, using the Gson in primary;
     * data left after that value throws JsonIOException, and the body is closed on both success
     * and failure.
     */
    @Override
    public Object convert(Object responseBody) {
        try {
            ResponseBody body = (ResponseBody) responseBody;
            Reader reader = body.charStream();
            JsonReader jsonReader = ((Gson) this.primary).newJsonReader(reader);
            try {
                Object result = ((TypeAdapter) this.secondary).read(jsonReader);
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("");
                }
                return result;
            } finally {
                body.close();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException pass through sneakyThrow unchanged, since
            // convert declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void putBitmap(ExtrasKey key, Bitmap bitmap, Map extras) {
        // Bitmaps that fit are stored in the LRU cache with their extras and byte size. A larger
        // one removes any entry under the key and goes to the pool; for example, with maxSize
        // 1000, a 1200-byte bitmap is removed from the cache and handed to the pool.
        int byteSize = KeyMapper.sizeOf(bitmap);
        CacheEntryLruCache lruCache = (CacheEntryLruCache) this.secondary;
        int maxSize = lruCache.maxSize();
        if (byteSize <= maxSize) {
            CacheValue cacheValue = new CacheValue(bitmap, extras, byteSize);
            lruCache.put(key, cacheValue);
            return;
        }
        lruCache.remove(key);
        ((BitmapPool2) this.primary).put(key, bitmap, extras, byteSize);
    }

    @Override
    public ResponseResult get(ExtrasKey key) {
        CacheEntryLruCache lruCache = (CacheEntryLruCache) this.secondary;
        // Returns null on a miss; each hit wraps the bitmap and its extras map in a new
        // ResponseResult.
        Object cacheValue = lruCache.get(key);
        CacheValue cached = (CacheValue) cacheValue;
        if (cached != null) {
            Bitmap bmp = cached.bitmap;
            return new ResponseResult(bmp, cached.map);
        }
        return null;
    }

    @Override
    public void trimMemory(int level) {
        CacheEntryLruCache lruCache = (CacheEntryLruCache) this.secondary;
        // Levels 40 and above empty the cache, and levels 10 to 19 halve it (size 800 trims to
        // 400); every other level leaves it as is.
        if (level >= 40) {
            lruCache.evictAll();
            return;
        }
        if (10 <= level && level < 20) {
            lruCache.trimToSize(lruCache.size() / 2);
        }
    }

    @Override
    public Object convert2(Call2 jsonInput) {
        // With no executor in secondary the call is returned as is; otherwise it is wrapped in an
        // ExecutorJsonInput with that executor.
        Executor executor = (Executor) this.secondary;
        return executor == null ? jsonInput : new ExecutorJsonInput(executor, jsonInput);
    }

    @Override
    public void onDataChanged() {
        ItemCountHolder holder = (ItemCountHolder) this.primary;
        // Synchronizes on the holder so the count update is consistent with other code that locks
        // it; count becomes the current length of the items array.
        synchronized (holder) {
            holder.count = holder.items.length;
        }
    }

    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    /**
     * Both bundle builders pass false for isBeingSent and combine the z2zz value from primary with
     * the SharePayload in secondary.
     */
    @Override
    public Bundle getParameters() {
        SharePayload sharePayload = (SharePayload) this.secondary;
        boolean isBeingSent = false;
        return DimensionUtils.buildParametersBundle(((com.facebook.internal.z2zz) this.primary).z2zz(), sharePayload, isBeingSent);
    }

    @Override
    public Bundle z2Zz5() {
        SharePayload sharePayload = (SharePayload) this.secondary;
        boolean isBeingSent = false;
        return CommonUtils.buildContentBundle(((com.facebook.internal.z2zz) this.primary).z2zz(), sharePayload, isBeingSent);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapPool bitmapPool) {
        try {
            // If the holder in secondary has a stored IOException, the loaded bitmap is returned
            // to the pool before the exception is rethrown; with no error, the method does
            // nothing.
            IOException throwable = ((IoErrorHolder) this.secondary).error;
            if (throwable != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw throwable;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause run the same steps: only activities that BridgeContext allows, given
        // the excluded list, get a result dispatched for them and a ContextLogger run off the main
        // thread.
        String tag = StringFog.decrypt("", "");
        BridgeContext bridgeContext = (BridgeContext) this.secondary;
        ArrayList excluded = (ArrayList) this.primary;
        if (BridgeContext.isAllowed(bridgeContext, activity, excluded)) {
            String screenKey = CommonUtils.appendDecrypted("", "", tag, new StringBuilder());
            BridgeContext.dispatchResult(bridgeContext, screenKey, true, false, Collections.singletonList(activity));
            ContextLogger logger = new ContextLogger(this, screenKey, activity, 16);
            ThreadHelper.runOffMainThread(logger);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String tag = StringFog.decrypt("", "");
        BridgeContext bridgeContext = (BridgeContext) this.secondary;
        ArrayList excluded = (ArrayList) this.primary;
        if (BridgeContext.isAllowed(bridgeContext, activity, excluded)) {
            String screenKey = CommonUtils.appendDecrypted("", "", tag, new StringBuilder());
            BridgeContext.dispatchResult(bridgeContext, screenKey, true, false, Collections.singletonList(activity));
            ContextLogger logger = new ContextLogger(this, screenKey, activity, 16);
            ThreadHelper.runOffMainThread(logger);
        }
    }

    /**
     * Double-checked locking on the class, with a volatile field, creates a single instance;
     * settings count only on the first call, and later calls return that instance unchanged.
     */
    public static BannerAdHandler getInstance(OkHttpClient settings) {
        if (BannerAdHandler.sInstance == null) {
            synchronized (BannerAdHandler.class) {
                if (BannerAdHandler.sInstance == null) {
                    BannerAdHandler.sInstance = new BannerAdHandler(settings);
                }
            }
        }
        return BannerAdHandler.sInstance;
    }

    public static volatile BannerAdHandler sInstance;

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable; the method
        // never returns normally.
        throw (T) thrown;
    }
}
