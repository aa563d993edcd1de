/*
 * Keeps a pool of loaded ads for one ad type filled from two lists of unit configs, primary and
 * fallback, and serves items from it. selectSources picks the live list. refresh and
 * attemptRequest load every live unit not already loaded, in flight or counted as served, with
 * penalty-based backoff. resolve either waits for an item until a deadline through awaitEntry, or
 * serves what is cached and starts one background load. loadOnce is the single path to the
 * abstract fetch and shares concurrent loads by unit id through inFlight; the lists, rotation
 * indices and pending flag are shared state that updateLists resets together.
 */
package com.zaldavik.drama

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

abstract class SourceLoader(
    @JvmField val type: AdType,
    @Volatile var primary: List<AdConfig4>,
    @Volatile var fallback: List<AdConfig4>,
) : AdapterHandle {
    /**
     * Maps a unit id to the deferred of its one running load; an entry exists only while its
     * owning loadOnce call runs, and awaitEntry treats a non-empty map as loads worth waiting on.
     */
    val inFlight = ConcurrentHashMap<String, CompletableDeferred<List<AdHolder>>>()
    /**
     * Per unit id count of items served and not yet released by markConsumed, kept only where
     * isRemote is true; refresh skips any unit id found here.
     */
    @JvmField val failures = ConcurrentHashMap<String, Int>()
    @JvmField val activeKeys: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet<String>()
    /**
     * Per-unit backoff state: markUnavailable raises a unit's penalty after an empty load, a
     * non-empty load removes it, and awaitEntry and retryAfterDelay read readiness and delays from
     * it.
     */
    val penalties = InterstitialAdAdapter(1)
    val timeoutMs: Long = 5000L
    /**
     * Set only by start, so updateLists triggers a forced refresh only after start has run with a
     * non-empty list.
     */
    @Volatile var started = false
    /**
     * Round-robin positions into primary and fallback; awaitEntry also reuses primaryIndex as its
     * start position over whichever list selectSources returns.
     */
    var primaryIndex: Int = 0
    var fallbackIndex: Int = 0
    /**
     * True after a retry chain gives up; a non-forced refresh then does nothing until a successful
     * attempt or updateLists clears it.
     */
    var pending: Boolean = false
    init {
        // Publishes this type's fallback unit ids at construction; updateLists replaces the set
        // whenever the lists change.
        CacheRegistry.fallbackUnitIds.put(
            type,
            fallback.map { cfg -> cfg.unitId }.toSet(),
        )
    }

    companion object {
        suspend fun attemptRequest(
            source: SourceLoader,
            config: AdConfig4,
            retryIndex: Int,
            allowDelay: Boolean,
        ) {
            // Offline attempts end without touching pending or penalties, so a later refresh can
            // try again.
            if (!AppRuntimeUtils.hasInternetConnection()) {
                return
            }
            // With forcePreload true, a call that finds the unit already loading awaits that
            // load's result instead of getting an empty list.
            val result = source.loadOnce(config, forcePreload = true, m2 = null)
            if (result.isNotEmpty()) {
                source.penalties.penaltyMap.remove(config.unitId)
                source.pending = false
                return
            }
            source.markUnavailable(config.unitId)
            retryAfterDelay(
                source = source,
                config = config,
                retryIndex = retryIndex,
                allowDelay = allowDelay,
            )
        }

        // Retries only when a single source is configured and the app was resumed recently enough.
        suspend fun retryAfterDelay(
            source: SourceLoader,
            config: AdConfig4,
            retryIndex: Int,
            allowDelay: Boolean,
        ) {
            // Only a live list of exactly one config is retried here; with two or more, or with
            // allowDelay false, the chain stops at once and sets pending.
            val singleSource = source.selectSources().size == 1
            if (allowDelay && singleSource) {
                val now = SystemClock.elapsedRealtime()
                if (ActivityLifecycleTracker2.startedActivityCount.get() > 0) {
                    // sinceResume is measured on the elapsedRealtime clock, so it is meaningful
                    // only if lastResumeTime is taken from the same clock.
                    val sinceResume = now - ActivityLifecycleTracker2.lastResumeTime
                    if (sinceResume <= AppInitializer.config.maxWindowMillis) {
                        // retryIndex grows by one per round, so each retry asks penalties for the
                        // next backoff step; recursion goes on until a load succeeds, the device
                        // is offline or the resume window closes.
                        val delayMs = source.penalties.backoffDelay(retryIndex)
                        delay(delayMs)
                        attemptRequest(
                            source = source,
                            config = config,
                            retryIndex = retryIndex + 1,
                            allowDelay = allowDelay,
                        )
                        return
                    }
                }
            }
            source.pending = true
        }
    }

    abstract suspend fun fetch(
        config: AdConfig4,
        forcePreload: Boolean,
        m2: PlayerState2?,
    ): List<AdHolder>

    fun start() {
        // With both lists empty the loader stays unstarted, so later updateLists calls do not
        // refresh on their own.
        if (primary.isEmpty() && fallback.isEmpty()) {
            return
        }
        started = true
        TaskScheduler.scope.launch { refresh(force = false) }
    }

    fun startScheduler() {
        TaskScheduler.scope.launch { refresh(force = true) }
    }

    open suspend fun resolve(m2: PlayerState2): AdHolder? {
        val bucket = SourceLoaderRegistry.getBucket(type)
        val enabled = bucket != null && bucket.enabled
        // A null timeout on the request falls back to maxCount(), 10 by default, read as seconds:
        // 10 gives a deadline 10,000 ms from now.
        val timeoutSeconds = m2.timeoutSeconds ?: maxCount()
        val result: AdHolder?
        if (timeoutSeconds > 0L) {
            result = lookup(m2) ?: awaitEntry(m2, 1000L * timeoutSeconds + System.currentTimeMillis())
        } else {
            // With no wait allowed the caller gets only what is cached; a miss starts one
            // background load and still returns null.
            result = lookup(m2)
            if (result == null && enabled) {
                val primarySnapshot = primary
                val fallbackSnapshot = fallback
                val candidate: AdConfig4?
                if (primarySnapshot.isEmpty()) {
                    if (fallbackSnapshot.isEmpty()) {
                        candidate = null
                    } else {
                        candidate = fallbackSnapshot[fallbackIndex % fallbackSnapshot.size]
                        fallbackIndex = (fallbackIndex + 1) % fallbackSnapshot.size
                    }
                } else {
                    // Example: a primary list of 3 with primaryIndex 2 takes index 2 and wraps
                    // primaryIndex to 0; if that unit is suppressed and fallback is non-empty, the
                    // fallback rotation advances instead and primaryIndex stays.
                    val next = primarySnapshot[primaryIndex % primarySnapshot.size]
                    if (isAllowed(next.unitId) && fallbackSnapshot.isNotEmpty()) {
                        candidate = fallbackSnapshot[fallbackIndex % fallbackSnapshot.size]
                        fallbackIndex = (fallbackIndex + 1) % fallbackSnapshot.size
                    } else {
                        candidate = next
                        primaryIndex = (primaryIndex + 1) % primarySnapshot.size
                    }
                }
                if (candidate != null) {
                    // Launched without forcePreload, so if that unit is already loading the call
                    // returns at once rather than waiting.
                    TaskScheduler.scope.launch { loadOnce(candidate, forcePreload = false, m2 = m2) }
                }
            }
        }
        if (result != null) {
            onServed(result, m2.placement)
            return result
        }
        return null
    }

    /**
     * Counting the serve for remote types keeps refresh from reloading that unit until
     * markConsumed releases it; the item's existing callback is then wrapped in an AdCallbackTask
     * that holds this loader.
     */
    fun onServed(item: AdHolder, placement: String) {
        item.markServed(placement)
        if (isRemote()) {
            failures.merge(item.unitId, 1) { current, added -> current + added }
        }
        val callback = item.callback
        item.callback = AdCallbackTask(this, item, callback, 2)
    }

    suspend fun refresh(
        force: Boolean,
        overrideSkipSet: ((AdConfig4) -> Boolean)? = null,
    ) {
        // Runs before the connectivity check so the price-tracked key set follows the lists even
        // offline.
        updateActiveKeys()
        if (!AppRuntimeUtils.hasInternetConnection()) {
            return
        }

        val sources = selectSources()
        if (sources.isEmpty()) {
            return
        }
        val bucket = SourceLoaderRegistry.getBucket(type) ?: return
        if (!bucket.enabled) {
            return
        }
        // force skips only the pending check; no connection, empty lists and a missing or disabled
        // bucket still stop the refresh.
        if (!force && pending) {
            return
        }

        val loadedIds = bucket.items.map { item -> item.unitId }.toSet()
        val inFlightIds = HashSet(inFlight.keys)
        val failedIds: Set<String> = if (isRemote()) HashSet(failures.keys) else emptySet()
        // A unit is skipped if its item is already in the bucket, its load is running, or it has
        // outstanding served items.
        val blocked = loadedIds + inFlightIds + failedIds

        val skipSet = FeatureConfigs.getKnownKeys()
        val remaining = sources.filter { it.unitId !in blocked }
        // By default units in FeatureConfigs' known keys are skipped; a given overrideSkipSet
        // instead keeps just the configs it returns true for.
        val candidates = if (overrideSkipSet == null) {
            remaining.filter { config -> config.unitId !in skipSet }
        } else {
            remaining.filter { config -> overrideSkipSet(config) }
        }
        if (candidates.isEmpty()) {
            return
        }

        // supervisorScope keeps one failing attempt from cancelling its siblings; awaitAll still
        // rethrows the first failure, and the scope returns only after all attempts finish.
        supervisorScope {
            val jobs = candidates.map { config ->
                async {
                    attemptRequest(
                        source = this@SourceLoader,
                        config = config,
                        retryIndex = 0,
                        allowDelay = true,
                    )
                }
            }
            jobs.awaitAll()
        }
    }

    fun lookup(m2: PlayerState2?): AdHolder? {
        // A bucket item passes if its unit is in fallback or is not suppressed according to
        // isAllowed.
        val fallbackIds = fallback.map(AdConfig4::unitId).toSet()
        return SourceLoaderRegistry.selectItem(
            type,
            m2,
            { unitId: String -> unitId in fallbackIds || !isAllowed(unitId) },
        )
    }

    fun updateLists(primary: List<AdConfig4>, fallback: List<AdConfig4>) {
        this.primary = primary
        this.fallback = fallback
        CacheRegistry.fallbackUnitIds.put(type, fallback.map(AdConfig4::unitId).toSet())
        primaryIndex = 0
        fallbackIndex = 0
        pending = false
        updateActiveKeys()
        if (started) {
            TaskScheduler.scope.launch { refresh(force = true) }
        }
    }

    // An ad of the pool is used up once shown or failed to show: the loader refills (TransactionLambda).
    open fun accepts(format: ActivityAdState): Boolean {
        return format == ActivityAdState.SHOWN || format == ActivityAdState.SHOW_FAILED
    }

    open fun maxCount(): Long {
        return 10L
    }

    fun updateActiveKeys() {
        if (type != AdType.PRICE_TRACKED) {
            return
        }
        val keys = selectSources()
            .map { config -> config.unitId }
        // The four steps run under CacheKeyRegistry.lock so other holders of that lock see
        // enabledKeys replaced only together with activeKeys trimmed to it and done recomputed.
        synchronized(CacheKeyRegistry.lock) {
            CacheKeyRegistry.enabledKeys = keys.toSet()
            CacheKeyRegistry.INSTANCE.refreshActiveKeys()
            CacheKeyRegistry.activeKeys.retainAll(CacheKeyRegistry.enabledKeys)
            CacheKeyRegistry.done = CacheKeyRegistry.isReady()
        }
    }

    // Shares one in-flight request per unit id between concurrent callers.
    suspend fun loadOnce(
        config: AdConfig4,
        forcePreload: Boolean,
        m2: PlayerState2?,
    ): List<AdHolder> {
        val deferred = CompletableDeferred<List<AdHolder>>()
        // putIfAbsent makes exactly one caller per unit id the owner that runs fetch; every other
        // caller gets the owner's deferred in existing.
        val existing = inFlight.putIfAbsent(config.unitId, deferred)
        if (existing == null) {
            try {
                // Offline, the owner completes with an empty list and, for the price-tracked type,
                // reports the unit to CacheKeyRegistry with a null price, since the list has no
                // first item.
                if (!AppRuntimeUtils.hasInternetConnection()) {
                    deferred.complete(emptyList())
                    val unitId = config.unitId
                    if (type == AdType.PRICE_TRACKED) {
                        val result = emptyList<AdHolder>()
                        CacheKeyRegistry.enqueueEvent(unitId, result.firstOrNull()?.price)
                    }
                    // Two-argument remove deletes the entry only if it still holds this call's
                    // deferred.
                    inFlight.remove(config.unitId, deferred)
                    return emptyList()
                }
                val result = fetch(config, forcePreload, m2)
                deferred.complete(result)
                inFlight.remove(config.unitId, deferred)
                return result
            } catch (cause: Throwable) {
                // Catching Throwable completes the deferred even on cancellation, so awaiting
                // callers fail with the same cause instead of hanging.
                deferred.completeExceptionally(cause)
                inFlight.remove(config.unitId, deferred)
                throw cause
            }
        }
        // A non-owner without forcePreload does not wait for the owner's load.
        if (!forcePreload) {
            return emptyList()
        }
        return existing.await()
    }

    fun markConsumed(item: AdHolder): Boolean {
        // The compare-and-set lets each item release its count once; a second call returns false.
        if (!item.consumed.compareAndSet(false, true)) {
            return false
        }
        var released = false
        // Example: a count of 2 becomes 1; a count of 1 is removed, so refresh may load that unit
        // again. The result is true only if a count existed.
        failures.computeIfPresent(item.unitId) { _, count ->
            released = true
            if (count > 1) count - 1 else null
        }
        return released
    }

    /**
     * A cached bucket item wins over the fresh list; otherwise the first listed item that passes
     * the same unit filter as lookup and is ready and unexpired is returned.
     */
    suspend fun pickCandidate(list: List<AdHolder>, m2: PlayerState2?): AdHolder? {
        val cached = lookup(m2)
        if (cached != null) {
            return cached
        }
        if (list.isEmpty()) {
            return null
        }
        val fallbackIds = fallback.map { it.unitId }.toSet()
        return list.firstOrNull { item ->
            val allowed = item.unitId in fallbackIds ||
                !isAllowed(item.unitId)
            if (!allowed) {
                return@firstOrNull false
            }
            if (!item.isReady()) {
                return@firstOrNull false
            }
            if (item.isExpired()) {
                return@firstOrNull false
            }
            return@firstOrNull true
        }
    }

    // Keeps trying sources in rotation until an item is available or the deadline passes.
    suspend fun awaitEntry(m2: PlayerState2?, deadlineAt: Long): AdHolder? {
        while (System.currentTimeMillis() < deadlineAt) {
            val cached = lookup(m2)
            if (cached != null) {
                return cached
            }
            val remaining = deadlineAt - System.currentTimeMillis()
            if (remaining <= 0L) {
                return null
            }
            // While any load runs, the loop waits on those loads instead of starting another
            // request.
            if (inFlight.isNotEmpty()) {
                val awaited = awaitWithTimeout(m2, remaining)
                if (awaited != null) {
                    return awaited
                }
                yield()
                continue
            }
            val sources = selectSources()
            if (sources.isEmpty()) {
                return null
            }
            val size = sources.size
            // Adding size before the second modulo keeps the start index in range even if
            // primaryIndex is negative.
            val startIndex = ((primaryIndex % size) + size) % size
            val fallbackIds = fallback
                .map { cfg -> cfg.unitId }
                .toSet()
            val pool = (0 until size).map { offset ->
                sources[(startIndex + offset) % size]
            }
            val eligible = pool
                .filter { cfg -> cfg.unitId in fallbackIds || !isAllowed(cfg.unitId) }
            val seen = HashSet<String>()
            // seen skips duplicate unit ids so each unit is checked once per pass.
            val candidate = eligible.firstOrNull { cfg ->
                seen.add(cfg.unitId) && penalties.isReady(cfg.unitId)
            }
            if (candidate == null) {
                if (eligible.isEmpty()) {
                    return null
                }
                val waitTime = eligible
                    .minOfOrNull { cfg -> penalties.remainingWait(cfg.unitId) }
                // Example: a shortest remaining wait of 2500 ms with 4000 ms left pauses 1000 ms;
                // a wait of 0 still pauses 1 ms, and the pause never runs past the deadline.
                val pause = minOf(
                    (waitTime ?: 0L).coerceAtLeast(1L),
                    minOf(deadlineAt - System.currentTimeMillis(), 1000L),
                )
                if (pause <= 0L) {
                    return null
                }
                delay(pause)
                continue
            }
            val resultIndex = sources.indexOf(candidate)
            // The next pass resumes the rotation right after the chosen unit.
            primaryIndex = (resultIndex + 1) % size
            val loaded = try {
                loadOnce(candidate, forcePreload = true, m2 = m2)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                emptyList()
            }
            if (loaded.isEmpty()) {
                markUnavailable(candidate.unitId)
            } else {
                penalties.penaltyMap.remove(candidate.unitId)
            }
            // pickCandidate checks the bucket first, so an item cached by another path also ends
            // the wait.
            val picked = pickCandidate(loaded, m2)
            if (picked != null) {
                return picked
            }
            yield()
        }
        return null
    }

    suspend fun awaitWithTimeout(m2: PlayerState2?, timeout: Long): AdHolder? {
        // Snapshot of the loads running now; loads started later are not awaited in this call.
        val deferreds = ArrayList(inFlight.values)
        if (deferreds.isEmpty()) {
            return null
        }
        return try {
            // Deferreds are awaited one at a time under one shared timeout of at least 1 ms; a
            // timeout yields null, so awaitEntry goes round its loop again.
            withTimeout(timeout.coerceAtLeast(1L)) {
                for (deferred in deferreds) {
                    val result = try {
                        deferred.await()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (_: Exception) {
                        emptyList()
                    }
                    val loaded = pickCandidate(result, m2)
                    if (loaded != null) {
                        return@withTimeout loaded
                    }
                }
                null
            }
        } catch (_: TimeoutCancellationException) {
            null
        }
    }

    fun markUnavailable(unitId: String) {
        penalties.penaltyMap.compute(unitId) { _, current ->
            penalties.increasePenalty(current)
        }
    }

    open fun timeoutFor(format: ActivityAdState): Long {
        return timeoutMs
    }

    fun isAllowed(unitId: String): Boolean {
        // Price-tracked units are never treated as suppressed, so selectSources keeps that type on
        // primary whenever primary is non-empty.
        if (type == AdType.PRICE_TRACKED) {
            return false
        }
        return Authorizer.isSuppressed(type.id, unitId)
    }

    fun createRequest(config: AdConfig4, m2: PlayerState2?): AdLoadRequest {
        // A platform with no matching AdSourceType falls back to DEFAULT.
        val source = AdSourceType.values()
            .firstOrNull { it.adPlatform == config.adPlatform }
            ?: AdSourceType.DEFAULT
        return AdLoadRequest(type, source, config.unitId, m2)
    }

    /**
     * Example: with primary [A] and fallback [B], the result is [A] if A is not suppressed and [B]
     * if it is; only the first primary unit decides.
     */
    fun selectSources(): List<AdConfig4> {
        val primarySnapshot = primary
        val fallbackSnapshot = fallback
        if (primarySnapshot.isEmpty()) {
            return fallbackSnapshot
        }
        if (fallbackSnapshot.isEmpty() || !isAllowed(primarySnapshot.first().unitId)) {
            return primarySnapshot
        }
        return fallbackSnapshot
    }

    // App-open and native ads are not counted per unit.
    fun isRemote(): Boolean {
        val ordinal = type
        return ordinal != AdType.APP_OPEN && ordinal != AdType.NATIVE
    }

    /** Before a refresh ([CacheRefreshJob]): the unit ids in use are brought up to date. */
    fun prepare() = updateActiveKeys()

    /** Loads the ads of [config], sharing a request already in flight ([loadOnce]). */
    suspend fun load(config: AdConfig4): List<AdHolder> = loadOnce(config, true, null)
}
