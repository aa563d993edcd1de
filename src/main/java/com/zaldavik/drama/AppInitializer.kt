/*
 * Sets up an ad pipeline once per app process, then serves single-type and multi-type ad requests.
 * init fills ItemRegistry.pools with one TypePool per ad type, hooks activity lifecycle callbacks,
 * and on first start builds an AdapterHandle for each ad type that has configured ids, replacing
 * TaskScheduler.tasks with them. The request methods look up those tasks through
 * TaskScheduler.findTaskByKind, and fetchOne falls back to ItemRegistry when no task exists. State
 * is shared through config, the initialized flag and the locks of ItemRegistry and TaskScheduler.
 * The fetch methods return null and isEnabled returns false until init has set config.
 */
package com.zaldavik.drama

import android.app.Application
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object AppInitializer {
    /**
     * Set only by init, after the process and repeat-call checks. Callers test it with
     * ::config.isInitialized, because reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: BackoffConfig

    /**
     * Volatile so a write made by init on one thread is seen by readers on other threads. JvmField
     * exposes it to Java as a plain static field with no getter.
     */
    @JvmField
    @Volatile
    var initialized: Boolean = false

    /**
     * Runs only in the main process, where the process name equals the package name. For example,
     * a process named "com.app:remote" with package "com.app" returns here with nothing set.
     */
    fun init(config: BackoffConfig) {
        val packageName = config.context.applicationContext.packageName
        val rawProcessName = Application.getProcessName()
        val processName = if (rawProcessName.isNullOrEmpty()) "" else rawProcessName.replace("", "").trim()
        // An empty or null process name is also treated as not the main process.
        if (processName.isEmpty() || processName != packageName) {
            AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key))
            return
        }
        // A second call returns before config is reassigned, so the first config passed in stays
        // in effect.
        if (initialized) {
            AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key))
            return
        }
        // From here isInitialized reports true, even though the pools and tasks below are not
        // built yet.
        this.config = config
        AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key) + config)
        IntegrityChecker.check(IntegrityChecker.primary, config.context, config.tag)

        // The pools are replaced under the write lock, so isEnabled, which reads under the read
        // lock, never sees a half-filled map.
        ItemRegistry.poolLock.write {
            val pools = ItemRegistry.pools
            pools[AdType.APP_OPEN] = TypePool(AdType.APP_OPEN, 4)
            pools[AdType.INTERSTITIAL] = TypePool(AdType.INTERSTITIAL, 1)
            pools[AdType.NATIVE] = TypePool(AdType.NATIVE, 3)
            pools[AdType.REWARDED] = TypePool(AdType.REWARDED, 0)
            pools[AdType.BANNER] = TypePool(AdType.BANNER, 2)
        }

        // One-time start of the task scheduler
        if (!TaskScheduler.started) {
            TaskScheduler.started = true
            // If the context is not an Application, lifecycle tracking and the foreground listener
            // are skipped, but the scheduler setup below still runs.
            val application = config.context.applicationContext as? Application
            if (application != null) {
                // Unregistering first keeps ActivityTracker from being registered twice.
                application.unregisterActivityLifecycleCallbacks(ActivityTracker)
                application.registerActivityLifecycleCallbacks(ActivityTracker)
                application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker2)
                val listeners = AppStateListeners.listeners
                val listener = ActivityTracker.foregroundListener
                // The contains check keeps the foreground listener from being added twice.
                if (!listeners.contains(listener)) {
                    listeners.add(listener)
                }
            }
            // Runs concurrently with the rest of init, so nothing guarantees that restored state
            // exists before the tasks below are installed.
            TaskScheduler.scope.launch {
                TaskScheduler.restoreState()
            }
            // Forwards every activity event to the scheduler for as long as the scheduler scope is
            // alive.
            ActivityTracker.events.asSharedFlow()
                .onEach { TaskScheduler.onActivityEvent(it) }
                .launchIn(TaskScheduler.scope)

            val adConfig = GlobalEnv.getAdConfig()
            val customConfig = GlobalEnv.getCustomConfigOf(adConfig)
            val enableBackoff = adConfig.scene
            val interstitials = customConfig.interstitialList
            SourceBuilders.init(interstitials, enableBackoff)

            val regionKey = SettingsRegistry.regionKey

            val gms = ArrayList<AdapterHandle>()

            // A missing map entry becomes an empty list, so each block below only needs isNotEmpty
            // checks.
            val rewardAdIds = customConfig.bannerList[AdType.REWARDED] ?: emptyList()
            val interstitialAdIds = customConfig.bannerList[AdType.INTERSTITIAL] ?: emptyList()
            val nativeAdIds = customConfig.bannerList[AdType.NATIVE] ?: emptyList()
            val selfAdIds = customConfig.bannerList[AdType.BANNER] ?: emptyList()
            val openAppAdIds = customConfig.bannerList[AdType.APP_OPEN] ?: emptyList()

            // A registered factory decides alone; the default handle is used only when none is registered
            if (interstitials.rewardList.isNotEmpty() || rewardAdIds.isNotEmpty()) {
                // Example: if rewardList has ids but the REWARDED factory returns null, no
                // rewarded handle is added and findTaskByKind later finds nothing for that type.
                val create = config.mapping[AdType.REWARDED]
                val handle = if (create != null) {
                    create.invoke(interstitials.rewardList, rewardAdIds, regionKey)
                } else {
                    DefaultAdapterHandle(0, interstitials.rewardList, rewardAdIds)
                }
                if (handle != null) {
                    gms += handle
                }
            }
            if (interstitials.interstitialList.isNotEmpty() || interstitialAdIds.isNotEmpty()) {
                val create = config.mapping[AdType.INTERSTITIAL]
                val handle = if (create != null) {
                    create.invoke(interstitials.interstitialList, interstitialAdIds, regionKey)
                } else {
                    DefaultAdapterHandle(3, interstitials.interstitialList, interstitialAdIds)
                }
                if (handle != null) {
                    gms += handle
                }
            }
            if (interstitials.nativeList.isNotEmpty() || nativeAdIds.isNotEmpty()) {
                val create = config.mapping[AdType.NATIVE]
                val handle = if (create != null) {
                    create.invoke(interstitials.nativeList, nativeAdIds, regionKey)
                } else {
                    DefaultAdapterHandle(1, interstitials.nativeList, nativeAdIds)
                }
                if (handle != null) {
                    gms += handle
                }
            }
            if (interstitials.bannerList.isNotEmpty() || selfAdIds.isNotEmpty()) {
                val create = config.mapping[AdType.BANNER]
                val handle = if (create != null) {
                    create.invoke(interstitials.bannerList, selfAdIds, regionKey)
                } else {
                    DefaultAdapterHandle(4, interstitials.bannerList, selfAdIds)
                }
                if (handle != null) {
                    gms += handle
                }
            }
            if (interstitials.appOpenList.isNotEmpty() || openAppAdIds.isNotEmpty()) {
                val create = config.mapping[AdType.APP_OPEN]
                val handle = if (create != null) {
                    create.invoke(interstitials.appOpenList, openAppAdIds, regionKey)
                } else {
                    DefaultAdapterHandle(2, interstitials.appOpenList, openAppAdIds)
                }
                if (handle != null) {
                    gms += handle
                }
            }

            // The task list is replaced as a whole under the write lock. A type with no ids gets
            // no task, and fetchOne then uses ItemRegistry.openStream for it.
            TaskScheduler.taskLock.write {
                TaskScheduler.tasks.clear()
                TaskScheduler.tasks.addAll(gms)
            }
            // Launched only after the new tasks are installed.
            TaskScheduler.scope.launch {
                TaskScheduler.requestRemoteRefresh(adConfig)
            }
        }

        // Set last, and also set when the scheduler had already been started earlier.
        initialized = true
        AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key))
    }


    /**
     * Reports true as soon as init has assigned config.
     */
    fun isInitialized(): Boolean {
        if (!this::config.isInitialized) {
            AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key))
            return false
        }
        return true
    }

    /**
     * A type without a pool counts as 0 available, so the result is false.
     */
    fun isEnabled(type: AdType): Boolean {
        if (!isInitialized()) return false
        val count = ItemRegistry.poolLock.read {
            ItemRegistry.pools[type]?.getAvailableCount() ?: 0
        }
        return count > 0
    }

    /**
     * Types with no task are skipped through the safe call. Each found loader gets startScheduler.
     */
    fun releaseEntries(key: Set<AdType>) {
        key.forEach {
            (TaskScheduler.findTaskByKind(it) as SourceLoader?)?.startScheduler()
        }
    }

    /**
     * Passed as the callback to pickMatching. It does nothing unless the type's task is a
     * SourceLoader, isRemote is true, the holder is not ready and markConsumed accepts it. Only
     * then is the expiry of stale failures launched asynchronously.
     */
    fun onResultReady(holder: AdHolder) {
        if (!isInitialized()) return
        val resolved = TaskScheduler.findTaskByKind(holder.getAdType())
        if (resolved !is SourceLoader) {
            AdSourceType2.DEFAULT.d(
                xorDecode(byteArrayOf(), ByteKeyHolder.key) + holder.getAdType() +
                    xorDecode(byteArrayOf(), ByteKeyHolder.key) + holder.getUnitId()
            )
            return
        }
        val failures = resolved.failures
        if (!resolved.isRemote() || holder.isReady() || !resolved.markConsumed(holder)) return
        AdSourceType2.DEFAULT.d(
            xorDecode(byteArrayOf(), ByteKeyHolder.key) + holder.getUnitId() +
                xorDecode(byteArrayOf(), ByteKeyHolder.key) + resolved.type +
                xorDecode(byteArrayOf(), ByteKeyHolder.key) + failures.keys
        )
        TaskScheduler.scope.launch {
            AdBackoffStore.expireStaleFailures(resolved.type, resolved.failures)
        }
    }

    /**
     * Accepts only REWARDED or INTERSTITIAL and throws IllegalArgumentException otherwise. A
     * splash type of 1 gives REWARDED and 2 gives INTERSTITIAL. Any other value, a null config, or
     * an uninitialized config returns the requested type unchanged.
     */
    fun resolveMode(type: AdType): AdType {
        require(type == AdType.REWARDED || type == AdType.INTERSTITIAL) {
            xorDecode(byteArrayOf(), ByteKeyHolder.key) + type
        }
        return if (this::config.isInitialized) {
            val rawMode = GlobalEnv.getAdConfig().getCustomConfig()?.sanitized()?.getSplashAdType()
            when (rawMode) {
                1 -> AdType.REWARDED
                2 -> AdType.INTERSTITIAL
                else -> type
            }
        } else type
    }

    /**
     * Returns null when offline. Otherwise it asks the type's loader through selectSources, or
     * ItemRegistry.openStream when no task exists. The result, even if null, goes to markRemoved
     * when request.enabled is false.
     */
    suspend fun fetchOne(type: AdType, request: ValueKey): AdHolder? {
        if (!isInitialized()) return null
        if (!AppRuntimeUtils.hasInternetConnection()) {
            AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key) + type)
            return null
        }
        val handle = TaskScheduler.findTaskByKind(type)
        AdSourceType2.DEFAULT.d(
            xorDecode(byteArrayOf(), ByteKeyHolder.key) + type +
                xorDecode(byteArrayOf(), ByteKeyHolder.key) + request.prefix +
                xorDecode(byteArrayOf(), ByteKeyHolder.key) +
                (request.timeout?.toLong()?.toString() ?: xorDecode(byteArrayOf(), ByteKeyHolder.key))
        )
        val holder = if (handle != null) {
            (handle as SourceLoader).selectSources(request)
        } else {
            ItemRegistry.openStream(type, request, null)
        }
        val isVipUser = request.enabled
        if (!isVipUser) {
            AdEventTracker.markRemoved(holder, type.id, request.prefix)
        }
        return holder
    }

    /**
     * Gathers the unit ids per type for this placement, keeping only types in choose.
     * LinkedHashSet drops duplicate ids and keeps their first-seen order.
     */
    suspend fun fetchFromSources(type: String, choose: Set<AdType>, request: ValueKey): AdHolder? {
        if (!isInitialized()) return null
        if (!AppRuntimeUtils.hasInternetConnection()) {
            AdSourceType2.DEFAULT.d(xorDecode(byteArrayOf(), ByteKeyHolder.key))
            return null
        }
        val jobs = HashMap<AdType, MutableSet<Any?>>()
        SourceBuilders.config.mapping[type].orEmpty().forEach { entry ->
            if (entry.type !in choose) return@forEach
            jobs.getOrPut(entry.type) { LinkedHashSet() }.add(entry.payload.unitId)
        }
        AdSourceType2.DEFAULT.d(
            xorDecode(byteArrayOf(), ByteKeyHolder.key) + type +
                xorDecode(byteArrayOf(), ByteKeyHolder.key) + jobs.keys +
                xorDecode(byteArrayOf(), ByteKeyHolder.key) +
                (request.timeout?.toLong()?.toString() ?: xorDecode(byteArrayOf(), ByteKeyHolder.key))
        )
        val callback: (AdHolder) -> Unit = this::onResultReady
        // One immediate attempt. When no types match, nothing is picked and the method returns
        // null without waiting.
        var result: AdHolder? = if (jobs.isEmpty()) null else ItemRegistry.pickMatching(type, jobs, callback)
        if (result == null && jobs.isNotEmpty()) {
            // Timeout is given in seconds, 10 when not set
            val waitSeconds = request.timeout ?: 10L
            // A timeout of 0 or below starts the loaders but does not wait. A timeout of 3 gives a
            // deadline 3000 ms from now.
            if (waitSeconds <= 0L) {
                releaseEntries(jobs.keys)
            } else {
                result = awaitWithTimeout(type, jobs, callback, waitSeconds * 1000L + System.currentTimeMillis())
            }
        }
        // A picked holder is reported to its type's loader together with the placement string.
        if (result != null) {
            val loader = TaskScheduler.findTaskByKind(result.getAdType())
            if (loader is SourceLoader) {
                loader.onHolderPicked(result, type)
            } else {
                AdSourceType2.DEFAULT.d(
                    xorDecode(byteArrayOf(), ByteKeyHolder.key) + type +
                        xorDecode(byteArrayOf(), ByteKeyHolder.key) + result.getAdType() +
                        xorDecode(byteArrayOf(), ByteKeyHolder.key) + result.getUnitId()
                )
            }
        }
        // Uses -1 as the type id, since the result may come from any of the chosen types.
        if (!request.enabled) {
            AdEventTracker.markRemoved(result, -1, type)
        }
        return result
    }

    /**
     * Starts the loaders once, then polls pickMatching until the deadline. Example: with 150 ms
     * left it sleeps 150 ms rather than 200 ms. Cancelling the coroutine ends the wait at delay.
     */
    suspend fun awaitWithTimeout(placementId: String, activeByType: Map<AdType, Any?>, callback: (AdHolder) -> Unit, deadline: Long): AdHolder? {
        releaseEntries(activeByType.keys)
        while (true) {
            if (System.currentTimeMillis() >= deadline) {
                return null
            }
            val next = ItemRegistry.pickMatching(placementId, activeByType, callback)
            if (next != null) return next
            val remaining = deadline - System.currentTimeMillis()
            if (remaining <= 0L) return null
            delay(minOf(200L, remaining))
        }
    }

    /**
     * Shows the holder right after fetching it. For NATIVE, the payload is host.payload at the
     * holder's placement key, and a missing or non-Int value becomes 0. Every other type always
     * gets 0.
     */
    suspend fun requestWithCallback(type: AdType, host: ActivityKey, loader: ValueKey, callback: ShowCallback): AdHolder? {
        val placementId = host.activity
        val displayMode = host.tag
        val holder = fetchOne(type, loader) ?: return null
        val payloadKey = holder.getPlacement()
        val payload = if (type == AdType.NATIVE) {
            (host.payload[payloadKey] as? Int)
        } else {
            null
        }
        holder.show(HostParams(placementId, null, payload ?: 0, displayMode), callback)
        return holder
    }
}
