package com.zaldavik.drama;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.interstitial.api.TUInterstitialListener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterstitialAdAdapter implements MarkerInterface4, TUInterstitialListener {
    public static final long[] EMPTY_LONGS = {};
    public final int kind;
    public Object first;
    public Object second;

    public InterstitialAdAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public InterstitialAdAdapter(boolean z) {
        kind = 9;
    }

    /** An ad's play step with its binding (AdQualityTask kind 1). */
    public InterstitialAdAdapter(BridgeContext adapter, Binding binding) {
        this(15, adapter, binding);
    }

    public InterstitialAdAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                return;
            case 9:
                first = null;
                second = null;
                return;
            case 14:
                first = StringFog.decrypt("", "");
                second = new HashMap<>();
                return;
            default:
                {
                    ElapsedClock clock = ElapsedClock.INSTANCE;
                    byte[] bytes = {};
                    byte[] key = LimiterKeyTable.keyBytes;
                    StringDecoder.xorDecode(bytes, LimiterKeyTable.keyBytes);
                    first = clock;
                    second = new ConcurrentHashMap<>();
                    return;
                }
        }
    }

    public InterstitialAdAdapter(RecyclerView view, Function2 callback) {
        kind = 3;
        byte[] bytes = {};
        byte[] key = RecyclerKeyTable.keyBytes;
        byte[] keyCopy = RecyclerKeyTable.keyBytes;
        StringDecoder.xorDecode(bytes, keyCopy);
        StringDecoder.xorDecode(new byte[]{}, keyCopy);
        this.first = callback;
        second = new VisibleItemTracker(view, new WatcherCallback(this, 3));
    }

    /** Kind 10: the SDK setup the app starts with, held as AppRuntimeUtils.sessionHolder. */
    public InterstitialAdAdapter(SdkSetup setup) {
        kind = 10;
        first = setup;
    }

    public SdkSetup currentSession() {
        return (SdkSetup) first;
    }

    public SdkSetup currentConfig() {
        return (SdkSetup) first;
    }

    public SdkSetup environment() {
        return (SdkSetup) first;
    }

    public static boolean isReady(InterstitialAdAdapter adapter, String key) {
        byte[] bytes = {};
        byte[] keyBytes = LimiterKeyTable.keyBytes;
        StringDecoder.xorDecode(bytes, LimiterKeyTable.keyBytes);
        adapter.getClass();
        return remainingMillis(adapter, key) <= 0L;
    }

    public static long getLongAt(InterstitialAdAdapter adapter, int index) {
        adapter.getClass();
        long[] values = InterstitialAdAdapter.EMPTY_LONGS;
        // The tree's backoff table is empty (its values are not in the tree): no wait then, where indexing it threw.
        return values.length == 0 ? 0L : values[RangesKt.coerceIn(index, 0, ArraysKt.getLastIndex(values))];
    }

    // Flattens a collection, array or map (values then keys) into a list, depending on the flags.
    public static ArrayList toList(Object target, boolean includeCollections, boolean includeMaps, boolean includeArrays) {
        if (target != null) {
            if (target instanceof Collection && includeCollections) {
                return new ArrayList<>((Collection) target);
            }
            if (target.getClass().isArray() && includeArrays) {
                return new ArrayList<>(Arrays.asList(target));
            }
            if (target instanceof Map && includeMaps) {
                Map map;
                ArrayList list = new ArrayList<>((map = (Map) target).values());
                list.addAll(map.keySet());
                return list;
            }
        }
        return null;
    }

    // Returns the first String field value of the class hierarchy that matches the pattern.
    public static String findStringField(Object source, Class type, String pattern) {
        if (type != null && !type.equals(Object.class)) {
            ArrayList list = new ArrayList<>();
            Field[] declaredFields = type.getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.getType().equals(String.class)) {
                    list.add(field);
                }
            }
            Field[] fields = (Field[]) list.toArray(new Field[0]);
            for (Field field : fields) {
                field.setAccessible(true);
                try {
                    String value = (String) field.get(source);
                    if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                        return value;
                    }
                } catch (Exception e) {}
            }
            return findStringField(source, type.getSuperclass(), pattern);
        }
        return null;
    }

    // Time left before the key may be used again, based on its attempt count.
    public static long remainingMillis(InterstitialAdAdapter adapter, String key) {
        Function0 clock = (Function0) adapter.first;
        AttemptRecord record = (AttemptRecord) ((ConcurrentHashMap) adapter.second).get(key);
        if (record == null) {
            return 0L;
        }
        return RangesKt.coerceAtLeast(getLongAt(adapter, record.count - 1) - (((Number) clock.invoke()).longValue() - record.timestamp), 0L);
    }

    @Override
    public void onInterstitialAdClicked(TUAdInfo info) {
        AdLogger logger = AdLogger.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keyBytes);
        logger.getClass();
        SelectionService.reportAdClick((InterstitialAdWrapper) first, info);
        ((MultiActionFunction) second).invoke(ActivityAdState.CLICKED);
        SdkBootstrap.trackEvent(AdType.INTERSTITIAL);
    }

    @Override
    public void onInterstitialAdClose(TUAdInfo info) {
        InterstitialAdWrapper ad = (InterstitialAdWrapper) this.first;
        ad.timestamp = 0L;
        AdLogger logger = AdLogger.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keyBytes);
        logger.getClass();
        SelectionService.reportAdEvent(ad, info);
        ((MultiActionFunction) second).invoke(ActivityAdState.CLOSED);
        try {
            Result.Companion companion = Result.Companion;
            ad.interstitial.setAdListener(null);
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError error) {}

    @Override
    public void onInterstitialAdLoaded() {}

    @Override
    public void onInterstitialAdShow(TUAdInfo info) {
        AdLogger logger = AdLogger.DEFAULT;
        byte[] bytes = {};
        byte[] key = AdKeyTable.keyBytes;
        StringDecoder.xorDecode(bytes, key);
        logger.getClass();
        InterstitialAdWrapper ad = (InterstitialAdWrapper) this.first;
        SelectionService.reportAdShown(ad, info);
        AdType adType = AdType.INTERSTITIAL;
        SdkBootstrap.trackAdRevenue(info, adType);
        ActivityAdState shown = ActivityAdState.SHOWN;
        MultiActionFunction callback = (MultiActionFunction) second;
        callback.invoke(shown);
        Double publisherRevenue;
        double revenue;
        if (info != null && (publisherRevenue = info.getPublisherRevenue()) != null) {
            revenue = publisherRevenue;
        } else {
            revenue = 0.0;
        }
        ad.revenue = revenue;
        callback.invoke(ActivityAdState.REVENUE);
        AdNetworkHelper.INSTANCE.trackAdEvent(info, ad.requestId, String.valueOf(ad.adPlacement), adType);
        StringDecoder.xorDecode(new byte[]{}, key);
        if (info != null) {
            info.getPublisherRevenue();
        }
    }

    @Override
    public void onInterstitialAdVideoEnd(TUAdInfo info) {}

    @Override
    public void onInterstitialAdVideoError(AdError error) {
        AdLogger logger = AdLogger.DEFAULT;
        StringDecoder.xorDecode(new byte[]{}, AdKeyTable.keyBytes);
        error.getDesc();
        logger.getClass();
        ((MultiActionFunction) second).invoke(ActivityAdState.VIDEO_ERROR);
        InterstitialAdWrapper ad = (InterstitialAdWrapper) this.first;
        try {
            Result.Companion companion = Result.Companion;
            ad.interstitial.setAdListener(null);
            return;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            ResultKt.createFailure(e);
            return;
        }
    }

    @Override
    public void onInterstitialAdVideoStart(TUAdInfo info) {}

    @Override
    public String toString() {
        switch (kind) {
            case 12:
                return "";
            default:
                return super.toString();
        }
    }

}
