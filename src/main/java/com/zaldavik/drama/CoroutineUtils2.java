/*
 * Holds a process-wide coroutine scope and starts prefetch and load coroutines in it.
 * launchPrefetch takes the video id and the provider timestamp from a cached video record and
 * starts a DelayedLoadCoroutine. launchLoad starts a BackgroundJob for a record together with an
 * index and a count. Both launchers set a logger thread-local first, hand the callback to the
 * coroutine and return without waiting for it. optLongOrNull is a separate JSON helper that tells
 * an absent or null key apart from a number that is present.
 */
package com.zaldavik.drama;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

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
    public static PlaybackStatus currentState;
    public static final ContextScope scope;
    public static final SortComparator requestPool;
    /** The paging state of each drama's episode list, as the premium page's last answer told it (RemoteConfigFetcher). */
    public static final java.util.concurrent.ConcurrentHashMap<String, Object> cachedConfig = new java.util.concurrent.ConcurrentHashMap<>();

    static {
        // A supervisor job keeps one failing child from cancelling the scope, so later launches
        // from either method still run after an earlier coroutine throws.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // The scope combines the supervisor job with the main dispatcher, so launched coroutines
        // start on the main thread unless they switch context themselves.
        scope = (ContextScope) CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus((JobSupport) job, mainDispatcher));
        requestPool = new SortComparator(22);
    }

    public static final void launchPrefetch(CachedVideoInfo cachedVideoInfo, ResultCallback8 resultCallback8) {
        String videoId = cachedVideoInfo.videoInfo.videoId;
        long timestamp = cachedVideoInfo.provider.timestamp;
        Logger2 logger2 = Logger2.logger;
        logger2.setThreadLocalForAll(StringDecoder.xorDecode(new byte[0], KeyBytes.key));
        StringDecoder.xorDecode(new byte[0], KeyBytes.key);
        // The default start mode schedules the coroutine right away; the callback goes to the
        // coroutine and is not called here.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedLoadCoroutine(cachedVideoInfo, timestamp, videoId, resultCallback8, null));
    }

    public static final void launchLoad(ParcelableRecord2 parcelableRecord2, int index, int count, ResultCallback4 resultCallback4) {
        Logger2 logger2 = Logger2.logger;
        logger2.setThreadLocalForAll(StringDecoder.xorDecode(new byte[0], KeyBytes.key));
        StringDecoder.xorDecode(new byte[0], KeyBytes.key);
        long timestamp = parcelableRecord2.timestamp;
        StringDecoder.xorDecode(new byte[0], KeyBytes.key);
        StringDecoder.xorDecode(new byte[0], KeyBytes.key);
        StringDecoder.xorDecode(new byte[0], KeyBytes.key);
        // The record, index and count go to BackgroundJob unchanged; the timestamp read above is
        // not passed on.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundJob(resultCallback4, parcelableRecord2, index, count, null));
    }

    /**
     * optLong alone returns 0 for a missing key, so has and isNull are checked first. For example,
     * {"a":null} or an object without "a" gives null for key "a", while {"a":5} gives 5.
     */
    public static Long optLongOrNull(String key, JSONObject jsonObject) {
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            return Long.valueOf(jsonObject.optLong(key));
        }
        return null;
    }
}
