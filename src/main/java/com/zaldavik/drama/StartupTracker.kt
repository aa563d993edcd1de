/*
 * Start-up helper object. It loads an ad config once and caches it, and forwards analytics events
 * under several alias names. It keeps per-scene daily show limits and run-once markers in
 * preferences, and builds a query-map request to the API. shouldShowToday and markShownToday share
 * the time and count keys from AppUtils.buildTodayLimitKeys: the first resets both on a new day
 * and allows one show per calendar day, and the second records a show.
 */
package com.zaldavik.drama

import java.util.Calendar
import org.json.JSONObject
import kotlinx.coroutines.launch

object StartupTracker {
    init {
        ByteArray(0).xorDecode(DecodeKey.bytes)
    }

    /**
     * Goes through getSettings, so the first access may load and cache the config; only a flag
     * value of exactly 1 counts as enabled.
     */
    val isEnabled: Boolean get() = getSettings().enabledFlag == 1

    /** Whether the players' debugging aids (long press on the title) are on: only in a debuggable build. */
    @JvmStatic
    fun isSupported(): Boolean =
        (AppContextHolder.getContext().applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The app server's API, which the start loads its data from. */
    @JvmStatic
    fun getService(): ApiService2 = ServiceLocator.getApiService()

    /**
     * Returns a cached config without locking. On a miss it locks on AdConfigCache, checks the
     * cache again, then reads the config stored under configKey, and falls back to a default
     * AdConfig7 if neither exists.
     */
    @JvmStatic
    fun getSettings(): AdConfig7 {
            val cached = AdConfigCache.cachedConfig
            if (cached != null) return cached
            val config = synchronized(AdConfigCache) {
                AdConfigCache.cachedConfig
                    ?: AdConfigManager.readConfig(AdConfigCache.configKey) as AdConfig7?
                    ?: AdConfig7()
            }
            // The result is stored and onConfigLoaded is notified after the lock is released.
            AdConfigCache.cachedConfig = config
            AdConfigCache.onConfigLoaded(config)
            return config
    }

    /** Sends an analytics event with its parameters; a failure to send is dropped. */
    @JvmStatic
    fun trackEvent(name: String, vararg params: Pair<String, Any?>) {
        CommonUtils.trackEvent(name, *params)
    }

    /**
     * Forwards unchanged to trackEvent, like the other aliases below.
     */
    @JvmStatic
    fun track(name: String, vararg params: Pair<String, Any?>) = trackEvent(name, *params)

    /** A start-up step event, named by its number. */
    @JvmStatic
    fun track(code: Int, vararg params: Pair<String, Any?>) = trackEvent(code.toString(), *params)

    @JvmStatic
    fun logEvent(name: String, vararg params: Pair<String, Any?>) = trackEvent(name, *params)

    @JvmStatic
    fun trackAppEvent(name: String, vararg params: Pair<String, Any?>) = trackEvent(name, *params)

    /**
     * Sends the event with no parameters.
     */
    @JvmStatic
    fun recordEvent(name: String) = trackEvent(name)

    /**
     * Records a show for the scene by storing the current time and adding 1 to the stored count,
     * read with default 0. For example, a count of 0 becomes 1, after which shouldShowToday
     * returns false for the rest of that day.
     */
    fun markShownToday(scene: String) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        val (timeKey, countKey) = AppUtils.buildTodayLimitKeys(scene) as Pair<String, String>
        AppRuntimeUtils.putPreference(System.currentTimeMillis(), timeKey)
        AppRuntimeUtils.putPreference((AppRuntimeUtils.getPreference(0, countKey) as Number).toInt() + 1, countKey)
    }

    /**
     * Stores the pairs as one JSON object string under key. Each first element is converted with
     * toString, and a later pair with the same key string replaces an earlier one, because
     * associate keeps the last value.
     */
    fun savePairs(key: String, vararg pairs: Pair<*, *>) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        val copied = pairs.map { (first, second) ->
            ByteArray(0).xorDecode(DecodeKey.bytes)
            first to second
        }
        AppRuntimeUtils.putPreference(JSONObject(copied.associate { (k, v) -> k.toString() to v }).toString(), key)
    }

    /**
     * Delegates to runOnceInstall, which acts only on the first call for a scene while its
     * preference is kept.
     */
    fun runOnce(scene: String) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        runOnceInstall(scene)
    }

    fun checkFlag(): Boolean {
        val key = ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        // The preference defaults to false when nothing is stored.
        return AppRuntimeUtils.getPreference(false, key) as Boolean
    }

    /**
     * Converts the numbers to strings, builds the parameter map and adds dramaName only when it is
     * non-empty. It then sends the map through queryMap on the API service and returns the result
     * as is.
     */
    suspend fun sendRequest(
        t: Int,
        ft: String,
        total: Int,
        current: Int,
        dramaName: String = ""
    ): Any? {
        val params = hashMapOf(
            ByteArray(0).xorDecode(DecodeKey.bytes) to t.toString(),
            ByteArray(0).xorDecode(DecodeKey.bytes) to ft,
            ByteArray(0).xorDecode(DecodeKey.bytes) to total.toString(),
            ByteArray(0).xorDecode(DecodeKey.bytes) to current.toString()
        ).apply {
            if (dramaName.isNotEmpty()) this[ByteArray(0).xorDecode(DecodeKey.bytes)] = dramaName
        }
        return ServiceLocator.apiService2.queryMap(ByteArray(0).xorDecode(DecodeKey.bytes), params)
    }

    fun runOnceInstall(scene: String) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        // The marker key is RUN_ONCE_INSTALL followed by the scene. It is set to true before the
        // launch, so a later call does nothing even if the launch fails.
        val key = "RUN_ONCE_INSTALL" + scene
        if ((AppRuntimeUtils.getPreference(false, key) as Boolean)) return
        AppRuntimeUtils.putPreference(true, key)
        // Any exception from launching the send coroutine is caught here; its message is read and
        // then dropped.
        val trackOnce = runCatching<Unit> {
            ActionRegistry.scope.launch(block = EventSendLambda(scene, null, null))
        }
        trackOnce.exceptionOrNull()?.message
    }

    /**
     * Allows a show when no time is stored or the stored time falls on an earlier calendar day; in
     * that case it resets the time to now and the count to 0. On the same day it allows a show
     * only while the count is below 1. For example, after markShownToday the count is 1, and 1 < 1
     * is false.
     */
    fun shouldShowToday(scene: String): Boolean {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        val (timeKey, countKey) = AppUtils.buildTodayLimitKeys(scene) as Pair<String, String>
        val lastDateMillis = (AppRuntimeUtils.getPreference(0L, timeKey) as Number).toLong()
        val todayCal = Calendar.getInstance()
        // A stored time of 0 means no show has been recorded yet.
        if (lastDateMillis > 0) {
            val lastCal = Calendar.getInstance().apply { timeInMillis = lastDateMillis }
            // Both calendars use the default time zone, so the day boundary follows the device's
            // local time.
            val isSameDay = todayCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR) &&
                todayCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR)
            if (isSameDay) {
                val count = (AppRuntimeUtils.getPreference(0, countKey) as Number).toInt()
                return count < 1
            }
        }
        AppRuntimeUtils.putPreference(System.currentTimeMillis(), timeKey)
        AppRuntimeUtils.putPreference(0, countKey)
        return true
    }
}
