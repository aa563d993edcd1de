package com.zaldavik.drama;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import org.json.JSONObject;

public final class CoroutineUtils2 {
    public static PlayState currentState;
    public static final ContextScope scope;
    public static final SortComparator requestPool;

    static {
        CompletableJob job = SupervisorKt.z2Z5z();
        DefaultScheduler defaultScheduler = Dispatchers.z2zz;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        scope = CoroutineScopeKt.z2zz(CoroutineContext.Element.DefaultImpls.plus((JobSupport) job, mainDispatcher));
        requestPool = new SortComparator(22);
    }

    public static final void launchPrefetch(CachedVideoInfo cachedVideoInfo, ResultCallback8 resultCallback8) {
        String videoId = cachedVideoInfo.videoInfo.videoId;
        long timestamp = cachedVideoInfo.provider.timestamp;
        Logger2 logger2 = LogHolder.logger;
        logger2.setThreadLocalForAll(ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key));
        ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key);
        BuildersKt.z2z5Z(scope, null, null, new DelayedLoadCoroutine(cachedVideoInfo, timestamp, videoId, resultCallback8, null), 3);
    }

    public static final void launchLoad(ParcelableRecord2 parcelableRecord2, int index, int count, ResultCallback4 resultCallback4) {
        Logger2 logger2 = LogHolder.logger;
        logger2.setThreadLocalForAll(ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key));
        ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key);
        long timestamp = parcelableRecord2.timestamp;
        ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key);
        ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key);
        ShortPlayHelper.xorDecode(new byte[0], KeyBytes.key);
        BuildersKt.z2z5Z(scope, null, null, new BackgroundJob(resultCallback4, parcelableRecord2, index, count, null), 3);
    }

    public static Long optLongOrNull(String key, JSONObject jsonObject) {
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            return Long.valueOf(jsonObject.optLong(key));
        }
        return null;
    }
}
