/*
 * Stores an AdConfig3 globally, launches first-run or startup jobs depending on
 * Mapper.syncPending, then takes a task-refresh path chosen by the configured ad limit. The shared
 * TaskScheduler task list is read only under its read lock, and every limit except PREMIUM_BYPASS
 * marks the scheduler started and launches a PageCacheCleanup on the scheduler scope. Finally it
 * fetches JSON from the remote API and hands each result to a handler that calls refreshCoroutine
 * on it. The call suspends through any readiness wait and until the flow collection ends.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Applies the given config, starts the startup jobs and the task refresh that fits the
 * configured ad limit, then collects the remote config flow.
 */
object RefreshPagesLambda {

    suspend operator fun invoke(source: AdConfig3) {
        GlobalEnv.setAdConfig(source)
        // On the first call syncPending is false, so the flag is set and the one-time jobs run;
        // later calls only launch startAdsStartup.
        if (Mapper.syncPending) {
            val s = TaskScheduler.scope
            s.launch { startAdsStartup() }
        } else {
            Mapper.syncPending = true
            val s = TaskScheduler.scope
            s.launch { Mapper.refreshFlagsFromStorage() }
            s.launch {
                // The delayed-ad callback is cleared right after it runs, so a repeated call finds
                // null and skips it.
                RewardTracker.releaseDelayedAd?.invoke()
                RewardTracker.releaseDelayedAd = null
                SourceCache.isNewUser = false
            }
        }

        val cfg = AppInitializer.config
        when (cfg.adLimit) {
            AdLimit.ONCE_PER_RUN -> {
                // Copies the list while holding the read lock so describeTasks works on a snapshot
                // after the lock is released.
                val tasks = run {
                    val read = TaskScheduler.taskLock.readLock()
                    read.lock()
                    try {
                        TaskScheduler.tasks.toList()
                    } finally {
                        read.unlock()
                    }
                }
                Logger2.DEFAULT.logCoverage(
                    StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) + TaskScheduler.describeTasks(tasks)
                )
                TaskScheduler.started = true
                TaskScheduler.scope.launch(block = PageCacheCleanup(false, CaseDispatcher(25)))
            }

            AdLimit.EVERY_2ND_RUN -> {
                val tasks = run {
                    val read = TaskScheduler.taskLock.readLock()
                    read.lock()
                    try {
                        TaskScheduler.tasks.toList()
                    } finally {
                        read.unlock()
                    }
                }
                Logger2.DEFAULT.logCoverage(
                    StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) + TaskScheduler.describeTasks(tasks)
                )
                // Suspends before started is set, so in this mode the cleanup job launches only
                // once the tracker is ready.
                ActivityLifecycleTracker2.awaitReady()
                Logger2.DEFAULT.logCoverage(StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes))
                TaskScheduler.started = true
                TaskScheduler.scope.launch(block = PageCacheCleanup(false, CaseDispatcher(27)))
            }

            AdLimit.UNLIMITED -> {
                // isQueued becomes true if any task's type equals the resolved mode; each task is
                // cast to SourceLoader, which throws ClassCastException for any other type.
                val currentMode = AppInitializer.resolveMode(AppInitializer.config.adLimitConfig)
                var isQueued = false
                val lock = TaskScheduler.taskLock
                val read = lock.readLock()
                read.lock()
                try {
                    val list = TaskScheduler.tasks
                    for (item in list) {
                        val src = item as SourceLoader
                        if (src.type == currentMode) {
                            isQueued = true
                            break
                        }
                    }
                } finally {
                    read.unlock()
                }
                val types = run {
                    val lock = TaskScheduler.taskLock
                    val read = lock.readLock()
                    read.lock()
                    try {
                        TaskScheduler.tasks.map { item -> val t = (item as SourceLoader).type; t }
                    } finally {
                        read.unlock()
                    }
                }
                Logger2.DEFAULT.logCoverage(
                    StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) + currentMode +
                        StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) +
                        StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) + types
                )
                // Only logs when no task matches the mode; the cleanup launch below happens either
                // way.
                if (!isQueued) {
                    Logger2.DEFAULT.logCoverage(
                        StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) + currentMode +
                            StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes)
                    )
                }
                TaskScheduler.started = true
                // This and CONFIGURED pass true to PageCacheCleanup while the other two limits
                // pass false; only this path hands the resolved mode to the callback.
                TaskScheduler.scope.launch(block = PageCacheCleanup(true, JobCallback(currentMode, 10)))
            }

            AdLimit.CONFIGURED -> {
                val types2 = buildList {
                    val lock = TaskScheduler.taskLock
                    val read = lock.readLock()
                    read.lock()
                    try {
                        for (item in TaskScheduler.tasks) {
                            val src2 = item as SourceLoader
                            add(src2.type)
                        }
                    } finally {
                        read.unlock()
                    }
                }
                Logger2.DEFAULT.logCoverage(StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes) + types2)
                TaskScheduler.started = true
                TaskScheduler.scope.launch(block = PageCacheCleanup(true, CaseDispatcher(28)))
            }

            AdLimit.PREMIUM_BYPASS -> {
                // Only logs: started is not set and no cleanup job is launched.
                Logger2.DEFAULT.logCoverage(StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes))
            }
        }

        // Runs in every branch: fetch the remote config once per process start.
        val handler: suspend (AdConfig3) -> Unit = { it.refreshCoroutine() }
        // compareAndSet lets only the first caller in the process log this line; the fetch below
        // still runs on every call.
        if (GlobalEnv.initialized.compareAndSet(false, true)) {
            Logger2.DEFAULT.logCoverage(StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes))
        }
        val container = TypedParamKey.KEY.lazyValue.value
        val src = container as JsonApi
        var flow = src.fetchJson(StringDecoder.decode(byteArrayOf(), RefreshStringKey.bytes))
        // Moves the upstream fetch onto the IO dispatcher while collection stays in the caller's
        // context.
        flow = flow.flowOn(Dispatchers.IO)
        flow = flow.retryWhen(FlowErrorRetryLambda())
        // Placed after retryWhen, so only errors that FlowErrorRetryLambda stops retrying reach
        // this handler.
        flow = flow.catch { ExceptionHandlerLambda(5).invoke(this as FlowCollector<Any?>, it) }
        // Each emitted value is passed through ResultCollector to the handler, which calls
        // refreshCoroutine on it.
        flow.collect(ResultCollector(handler))
    }
}
