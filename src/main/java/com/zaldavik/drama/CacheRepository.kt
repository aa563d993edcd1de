/*
 * Holds two untyped slots, first and second, whose contents and meaning depend on the integer kind
 * chosen at construction; every method casts them to the types that kind's constructor stored. In
 * kind 5, a Mutex guards a PlacementTimeStore: tryServe claims a show slot by stamping placement
 * and group show times once their intervals have passed, and saveRecord undoes that claim when no
 * ad was shown. The companion's showCandidate runs this in order: build a record, reserve under
 * the lock, present the ad, roll back if it was not shown. The filter functions narrow candidate
 * lists by loader busyness, screen state and per-placement limits, while other kinds adapt network
 * callbacks, splash-ad events, paid-revenue events and bitmap file encoding.
 */
package com.zaldavik.drama

import android.app.KeyguardManager
import android.graphics.drawable.BitmapDrawable
import android.os.PowerManager
import androidx.collection.ArrayMap
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.splashad.api.TUSplashAdExtraInfo
import com.thinkup.splashad.api.TUSplashAdListener
import java.io.File
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Shared holder whose role is chosen by [kind]; [first] and [second] carry the role's state.
 */
class CacheRepository : FileEncoder, Callback4, OnPaidEventListener, TUSplashAdListener {

    /**
     * Selects the role; the constructor branch and every override cast first and second by it, so
     * an instance used in a role its kind did not set up fails with ClassCastException at the
     * cast.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 11: the task's target is set before it is posted, so when the main scheduler runs it
     * after 5000 ms it can reach this object and, through first, the host.
     */
    constructor(host: TimeoutHost) {
        kind = 11
        val task = TimeoutTask(16)
        task.target = this
        second = task
        first = host
        MainScheduler.getInstance().postDelayed(task, 5000L)
    }

    /**
     * Same fields as the first constructor in a different argument order; marker is not stored.
     */
    constructor(second: Any?, first: Any?, marker: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 5 pairs the PlacementTimeStore with the Mutex that tryServeLocked and saveRecordLocked
     * share; kind 10 leaves first null and makes the queue only when secondary is first read; any
     * other kind, including the 0 used by getInstance, gets an EntryMap and
     * InterstitialAdAdapter(14).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
            }
            5 -> {
                first = PlacementTimeStore
                second = Mutex()
            }
            7 -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
            10 -> second = lazy { ConcurrentLinkedQueue<PendingBatch>() }
            else -> {
                first = EntryMap()
                second = InterstitialAdAdapter(14)
            }
        }
    }

    /**
     * Holding the mutex makes tryServe's read of the show times and its write of new ones one
     * step, so two concurrent requests cannot both pass the interval check; only a kind 5 instance
     * has a Mutex in second.
     */
    suspend fun tryServeLocked(record: AdDisplayRecord): SceneReservation? {
        return (second as Mutex).withLock { tryServe(this, record) }
    }

    /**
     * Rolls a reservation back, but only where its own timestamps are still the current ones.
     */
    fun saveRecord(record: SceneReservation) {
        // Each timestamp is restored only if it still equals reservedAt, so a newer reservation
        // made since is kept. Example: reserved at 1000 with prevScene 400; a stored 1000 goes
        // back to 400, a stored 1500 stays.
        val placementId = record.sceneOrdinal
        val store = first as PlacementTimeStore
        val lastPlacementShow = PlacementRegistry.findById(placementId)?.lastShowTime() ?: 0L
        val reservedAt = record.reservedAt
        if (lastPlacementShow == reservedAt) {
            store.setLastShowTime(record.sceneOrdinal, record.prevScene)
        }
        // A reservation that bypassed the group never wrote the group timestamp, so there is
        // nothing to restore.
        if (!record.bypassGlobal) {
            val group = record.bucket
            if (CacheUtil.readStoredTimestamp(group) == reservedAt) {
                CacheUtil.writeStoredTimestamp(group, record.prevGlobal)
            }
        }
    }

    /**
     * Takes the same lock as tryServeLocked, so a rollback cannot interleave with a new
     * reservation's check and write.
     */
    suspend fun saveRecordLocked(record: SceneReservation) {
        (second as Mutex).withLock { saveRecord(record) }
    }

    /** The candidates whose loader is free ([filterUnavailable]); FilteringFlowCollector's mode 0. */
    suspend fun prepareItems(scene: CacheContext, candidates: List<AdCandidate>): List<AdCandidate> =
        filterUnavailable(this, scene, candidates)

    /** The candidates the screen state lets through ([filterForScreenState]); FilteringFlowCollector's mode 1. */
    suspend fun prepareItemsSecondary(scene: CacheContext, candidates: List<AdCandidate>): List<AdCandidate> =
        filterForScreenState(this, scene, candidates)

    /** The candidates the placement's checks allow ([filterEligible]); what ResumeStateContinuation re-enters. */
    suspend fun filterAllowed(scene: CacheContext?, candidates: List<AdCandidate>?): List<AdCandidate> =
        if (scene == null || candidates == null) emptyList() else filterEligible(this, scene, ArrayList(candidates))

    /** Kind 10's batches of candidates held back while the screen was off. */
    @Suppress("UNCHECKED_CAST")
    val secondary: Lazy<ConcurrentLinkedQueue<PendingBatch>> get() = second as Lazy<ConcurrentLinkedQueue<PendingBatch>>

    /** The ad-quality monitor's field lookups (ReflectionFields). */
    @JvmField
    val fieldCache: Any = ReflectionCache()

    /** The ad-quality monitor's handler controller and the action run when it restarts (AdQualityTask kind 23). */
    @JvmField
    var controller: Any? = null

    @JvmField
    var action: Any? = null

    /** What the reflective search reads before it collects fields (InterstitialAdAdapter.searchFields). */
    @JvmField var cache: Any? = null

    companion object {
        @JvmField
        var lastShownTime: Long = 0

        @JvmField
        var instance: CacheRepository? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CacheRepository {
            // Synchronized lazy creation of a shared kind 0 instance; concurrent first calls still
            // get one object.
            if (instance == null) {
                instance = CacheRepository(0)
            }
            return instance!!
        }

        /**
         * Claims the show slot for the placement (and its group) if both intervals allow it.
         */
        @JvmStatic
        fun tryServe(repository: CacheRepository, record: AdDisplayRecord): SceneReservation? {
            val placementId = record.sceneOrdinal
            val store = repository.first as PlacementTimeStore
            val lastPlacementShow = PlacementRegistry.findById(placementId)?.lastShowTime() ?: 0L
            val requestTime = record.now
            // The placement is checked against its own interval in seconds, its last show time and
            // the request time; only the ok flag of the result is used.
            val placementCheck = CacheUtil.computeCountdown(record.sceneIntervalSec, lastPlacementShow, requestTime)
            val skipGroup = record.bypassGlobal
            val group = record.bucket
            // With bypassGlobal set, the group interval is ignored and counts as passed.
            val groupAllowed = if (!skipGroup) {
                val lastGroupShow = CacheUtil.readStoredTimestamp(group)
                CacheUtil.computeCountdown(record.globalIntervalSec, lastGroupShow, requestTime).ok
            } else {
                true
            }
            if (placementCheck.ok && groupAllowed) {
                val id = record.sceneOrdinal
                // The times about to be overwritten are read first and kept in the reservation so
                // saveRecord can put them back.
                val previousPlacementTime = PlacementRegistry.findById(id)?.lastShowTime() ?: 0L
                val previousGroupTime = CacheUtil.readStoredTimestamp(group)
                store.setLastShowTime(id, requestTime)
                if (!skipGroup) {
                    CacheUtil.writeStoredTimestamp(group, requestTime)
                }
                // reservedAt is record.now, the same value just written to the store, which is
                // what saveRecord compares against to know its stamps are still current.
                return SceneReservation(
                    record.sceneOrdinal,
                    record.bucket,
                    previousPlacementTime,
                    previousGroupTime,
                    record.now,
                    record.bypassGlobal,
                )
            }
            // Null means one of the intervals has not passed; nothing was written in that case, so
            // there is nothing to roll back.
            return null
        }

        @JvmStatic
        suspend fun showCandidate(repository: CacheRepository, candidate: AdCandidate, scene: CacheContext) {
            val placement = candidate.placement
            val now = System.currentTimeMillis()
            val group = CacheUtil.resolveMode(scene, placement)
            CacheUtil.loadConfig()
            // A negative interval counts as 0 for the placement check, but -1 also sets
            // bypassGlobal below. Example: intervalSeconds -1 gives a 0-second placement interval
            // and skips the group check.
            val intervalSeconds = placement.intervalSeconds.coerceAtLeast(0)
            val groupInterval = CacheUtil.getRetryDelay(scene, placement)
            val record = AdDisplayRecord(
                placement.id,
                group,
                intervalSeconds,
                groupInterval,
                placement.intervalSeconds == -1,
                now,
            )
            // The slot is reserved on the shared CacheUtil.lruCache, not on the repository
            // argument; with no reservation the ad is not presented at all.
            val reservation = CacheUtil.lruCache.tryServeLocked(record) ?: return

            val eventName = StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)
            StartupTracker.trackEvent(
                eventName,
                StringDecoder.decode(byteArrayOf(), CoreKeys.KEY) to scene.code,
                StringDecoder.decode(byteArrayOf(), CoreKeys.KEY) to CoroutineHub.findMatchingType(scene),
                StringDecoder.decode(byteArrayOf(), CoreKeys.KEY) to placement.id,
            )

            // Starts false so that an exception from present leads to the rollback below just like
            // a false result.
            var shown = false
            try {
                shown = AdPresenter.present(scene, candidate, true, PresentCallback(repository, candidate))
            } catch (e: Throwable) {
                // a failed presentation is treated as not shown
            }
            // a reservation that did not lead to a shown ad is rolled back
            if (!shown) {
                CacheUtil.lruCache.saveRecordLocked(reservation)
            }
        }

        @JvmStatic
        suspend fun filterEligible(
            repository: CacheRepository,
            scene: CacheContext,
            candidates: ArrayList<AdCandidate>,
        ): List<AdCandidate> {
            // A candidate is kept only if it passes every check in order: availability, daily
            // count, the active time slot's hourly cap, the time-of-day window, then its own
            // interval since the last show.
            val result = ArrayList<AdCandidate>()
            for (candidate in candidates) {
                val available = candidate.placement.availabilityCheck()
                if (!available) continue

                CacheUtil.loadConfig()
                val placement = candidate.placement
                val dailyLimit = placement.dailyLimit
                // Each return@eligibility false skips the remaining checks for that candidate.
                val eligible = run eligibility@{
                    // A dailyLimit of Int.MAX_VALUE skips the counter entirely; zero or negative
                    // blocks the candidate, and a positive limit goes to checkLimit, whose first
                    // value decides.
                    if (dailyLimit < Int.MAX_VALUE) {
                        val limitState = if (dailyLimit <= 0) {
                            false to DailyCounter.getCount(placement.countKey())
                        } else if (dailyLimit >= Int.MAX_VALUE) {
                            true to DailyCounter.getCount(placement.countKey())
                        } else {
                            DailyCounter.checkLimit(dailyLimit, placement.countKey())
                        }
                        if (!limitState.first) return@eligibility false
                    }

                    // With no active time slot there is no hourly cap.
                    val policy = CacheUtil.getActiveTimeSlot(System.currentTimeMillis())
                    val policyAllows: Boolean
                    if (policy == null) {
                        policyAllows = true
                    } else {
                        // A negative upper limit becomes 0, which blocks every candidate while
                        // that slot is active.
                        val cap = policy.upperLimit.coerceAtLeast(0)
                        val calendar = Calendar.getInstance()
                        val year = calendar.get(Calendar.YEAR)
                        // year, day of year and hour packed into one number
                        val hourStamp = calendar.get(Calendar.DAY_OF_YEAR) * 100L + year * 1000000L +
                            calendar.get(Calendar.HOUR_OF_DAY)
                        val key = policy.key
                        // The stored count applies only while its stamp matches the current hour;
                        // any other stamp means a new hour and a count of 0, which makes the cap
                        // per hour.
                        val shownThisHour = if (AdPrefs.policyHourStamps.getStamp(key) == hourStamp) {
                            AdPrefs.policyCounts.storage.getInt(key)
                        } else {
                            0
                        }
                        // Example: a cap of 3 allows a candidate after 2 shows this hour and
                        // blocks it after 3.
                        val capState = if (cap <= 0) {
                            false to shownThisHour
                        } else if (cap >= Int.MAX_VALUE) {
                            true to shownThisHour
                        } else {
                            (shownThisHour < cap) to shownThisHour
                        }
                        policyAllows = capState.first
                    }
                    if (!policyAllows) return@eligibility false

                    val now = System.currentTimeMillis()
                    CacheUtil.loadConfig()
                    val from = placement.activeFrom
                    val until = placement.activeUntil
                    // The window applies only when both bounds are non-blank; if either is missing
                    // or blank the placement has no time-of-day limit.
                    val inWindow = if ((!from.isNullOrBlank() || !until.isNullOrBlank()) &&
                        !from.isNullOrBlank() && !until.isNullOrBlank()
                    ) {
                        StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)
                        StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)
                        // A bound that does not parse blocks the candidate.
                        val startMinute = CacheUtil.parseTimeToMinutes(from)
                        if (startMinute == null) {
                            false
                        } else {
                            val endMinute = CacheUtil.parseTimeToMinutes(until)
                            if (endMinute == null) {
                                false
                            } else {
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = now
                                // Example: 13:05 gives 5 + 13 * 60 = 785.
                                val minuteOfDay = calendar.get(Calendar.MINUTE) + calendar.get(Calendar.HOUR_OF_DAY) * 60
                                // the window may wrap past midnight
                                startMinute == endMinute || if (startMinute < endMinute) {
                                    startMinute <= minuteOfDay && minuteOfDay < endMinute
                                } else {
                                    minuteOfDay >= startMinute || minuteOfDay < endMinute
                                }
                            }
                        }
                    } else {
                        true
                    }
                    if (!inWindow) {
                        if (placement.activeFrom == null) {
                            StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)
                        }
                        if (placement.activeUntil == null) {
                            StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)
                        }
                        return@eligibility false
                    }

                    // The placement's own interval, counted in milliseconds from its last show.
                    // Example: a 30-second interval with a last show at 10000 needs a current time
                    // of at least 40000.
                    val checkTime = System.currentTimeMillis()
                    CacheUtil.loadConfig()
                    checkTime >= placement.intervalSeconds.coerceAtLeast(0).coerceAtLeast(0) * 1000L +
                        placement.lastShowTime()
                }
                if (eligible) {
                    result.add(candidate)
                }
            }
            return result
        }

        @JvmStatic
        suspend fun filterUnavailable(
            repository: CacheRepository,
            scene: CacheContext,
            candidates: List<AdCandidate>,
        ): List<AdCandidate> {
            // With the filter switched off, the input list itself is returned.
            if (!AdFrequencyManager.availabilityFilterEnabled) {
                return candidates
            }
            val result = ArrayList<AdCandidate>()
            for (candidate in candidates) {
                // Only candidates whose loader is not busy are kept.
                if (!candidate.loader.isBusy()) {
                    result.add(candidate)
                }
            }
            return result
        }

        /**
         * While the device is locked or the screen is off, every candidate is held back.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun filterForScreenState(
            repository: CacheRepository,
            scene: CacheContext,
            candidates: List<AdCandidate>,
        ): List<AdCandidate> {
            val appContext = AppRuntime.context.applicationContext
            val keyguardManager =
                appContext.getSystemService(StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)) as KeyguardManager
            val powerManager =
                appContext.getSystemService(StringDecoder.decode(byteArrayOf(), CoreKeys.KEY)) as PowerManager
            // Both screen checks must pass before the input list is returned unchanged; otherwise
            // the new, empty result list is returned.
            val interactive = powerManager.isInteractive
            val locked = keyguardManager.isKeyguardLocked
            if (!locked && interactive) {
                return candidates
            }
            val result = ArrayList<AdCandidate>()
            for (candidate in candidates) {
                val heldBack = true
                if (!heldBack) {
                    result.add(candidate)
                    continue
                }
                val queueForLater = false
                if (queueForLater) {
                    (repository.second as Lazy<ConcurrentLinkedQueue<PendingBatch>>).value.add(PendingBatch(candidates))
                }
            }
            return result
        }
    }

    /**
     * Kind 2 fails the suspended coroutine in second with the error; any other kind hands this,
     * the Callback4 in first and the error to a task run on the executor of the CallbackDispatcher
     * in second.
     */
    override fun onFailure(call: Call2, e: Throwable) {
        val target = second
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as CancellableContinuation<Any?>
                continuation.resumeWith(Result.failure(e))
            }
            else -> (target as CallbackDispatcher).executor.execute(
                com.appsflyer.internal.zZ5Z5(this, first as Callback4, e, 15)
            )
        }
    }

    /**
     * Kind 2 calls the function in first directly on the calling thread, unlike onFailure, which
     * uses second; other kinds post to the dispatcher's executor as onFailure does.
     */
    override fun onResponse(call: Call2, response: ApiResponse<*>) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onResult = first as (ApiResponse<*>) -> Unit
                onResult.invoke(response)
            }
            else -> (second as CallbackDispatcher).executor.execute(
                com.appsflyer.internal.zZ5Z5(this, first as Callback4, response, 14)
            )
        }
    }

    /**
     * The callback in first gets FAILED and the listener is detached; runCatching swallows the
     * exception thrown when splashAd is null.
     */
    override fun onNoAdError(error: AdError?) {
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        (first as Function1<Any?, Unit>).invoke(ActivityAdState.FAILED)
        val holder = second as ThinkUpSplashAd
        runCatching { holder.splashAd!!.setAdListener(null) }
    }

    override fun onAdLoaded(isTimeout: Boolean) {
    }

    /**
     * The holder's load time is reset to 0 before the dismissal is reported; the callback then
     * gets CLOSED and the listener is detached.
     */
    override fun onAdDismiss(info: TUAdInfo?, extraInfo: TUSplashAdExtraInfo?) {
        val holder = second as ThinkUpSplashAd
        holder.loadTimeMillis = 0L
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        SelectionService.reportAdEvent(holder, info)
        (first as Function1<Any?, Unit>).invoke(ActivityAdState.CLOSED)
        runCatching { holder.splashAd!!.setAdListener(null) }
    }

    override fun onAdLoadTimeout() {
    }

    /**
     * Reports the click and sends CLICKED, leaving the listener attached.
     */
    override fun onAdClick(info: TUAdInfo?) {
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        SelectionService.reportAdClick(second as ThinkUpSplashAd, info)
        (first as Function1<Any?, Unit>).invoke(ActivityAdState.CLICKED)
        AppRuntime.onAdClicked(AdType.SPLASH)
    }

    /**
     * SHOWN is sent before the holder's revenue is set and REVENUE after it, so a callback reading
     * holder.revenue on REVENUE sees the new value; a null info gives revenue 0.0.
     */
    override fun onAdShow(info: TUAdInfo?) {
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        val holder = second as ThinkUpSplashAd
        SelectionService.reportAdShown(holder, info)
        AppRuntime.onAdShown(info, AdType.SPLASH)
        val callback = first as Function1<Any?, Unit>
        callback.invoke(ActivityAdState.SHOWN)

        holder.revenue = info?.publisherRevenue ?: 0.0

        callback.invoke(ActivityAdState.REVENUE)
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        StringDecoder.decode(byteArrayOf(), AdKeyTable.KEY)
        AdNetworkHelper.instance.reportShow(info, holder.adSourceId, holder.requestId.toString(), AdType.SPLASH)
    }

    /**
     * Both branches store the revenue on the TrackedAdController in first before signalling
     * REVENUE through the callback in second. Example: 1500000 value micros become 1.5.
     */
    override fun onPaidEvent(value: AdValue) {
        when (kind) {
            6 -> {
                StringDecoder.decode(byteArrayOf(), PaidEventKeys.KEY)
                val revenue = value.valueMicros / 1e6
                val holder = first as TrackedAdController
                holder.revenue = revenue
                (second as Function1<Any?, Unit>).invoke(ActivityAdState.REVENUE)
                AdWebBridge.reportAdRevenue(holder, AdSourceType.ADMOB, value)
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), PaidEventKeys.KEY)
                val revenue = value.valueMicros / 1e6
                val holder = first as TrackedAdController
                holder.revenue = revenue
                (second as Function1<Any?, Unit>).invoke(ActivityAdState.REVENUE)
                AdWebBridge.reportAdRevenue(holder, AdSourceType.ADMOB, value)
            }
        }
    }

    /**
     * The drawable's bitmap is wrapped with the BitmapPool from first, and the BitmapFileEncoder
     * in second writes it to the file and returns its result.
     */
    override fun encodeToFile(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        val source = data as ValueSource
        val bitmapValue = PooledBitmap(
            (source.get() as BitmapDrawable).bitmap,
            first as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
        )
        return (second as BitmapFileEncoder).encode(bitmapValue, file, options)
    }

    override fun getEncodeStrategy(options: EncodeOptions?): Int {
        return 2
    }
}
