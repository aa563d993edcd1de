package com.zaldavik.drama

import java.util.Calendar
import kotlinx.coroutines.launch

object StartupTracker {
    init {
        ByteArray(0).xorDecode(DecodeKey.bytes)
    }

    val isEnabled: Boolean get() = settings.enabledFlag == 1

    val settings: AdConfig7
        get() {
            val cached = AdConfigCache.cachedConfig
            if (cached != null) return cached
            val config = synchronized(AdConfigCache) {
                AdConfigCache.cachedConfig
                    ?: AdConfigManager.readConfig(AdConfigCache.configKey) as AdConfig7?
                    ?: AdConfig7(0)
            }
            AdConfigCache.cachedConfig = config
            AdConfigCache.onConfigLoaded(config)
            return config
        }

    fun markShownToday(scene: String) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        val (timeKey, countKey) = buildTodayLimitKeys(scene)
        putPreference(System.currentTimeMillis(), timeKey)
        putPreference((getPreference(0, countKey) as Number).toInt() + 1, countKey)
    }

    fun savePairs(key: String, vararg pairs: Pair<*, *>) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        val copied = pairs.map { (first, second) ->
            ByteArray(0).xorDecode(DecodeKey.bytes)
            first to second
        }
        putPreferences(key, *copied.toTypedArray())
    }

    fun runOnce(scene: String) {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        runOnceInstall(scene)
    }

    fun checkFlag(): Boolean {
        val key = ByteArray(0).xorDecode(DecodeKey.bytes)
        ByteArray(0).xorDecode(DecodeKey.bytes)
        return isFlagEnabled(key)
    }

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
        val key = "RUN_ONCE_INSTALL" + scene
        if ((getPreference(false, key) as Boolean)) return
        putPreference(true, key)
        val trackOnce = runCatching<Unit> {
            ActionRegistry.scope.launch(block = EventSendLambda(scene, null, null))
        }
        trackOnce.exceptionOrNull()?.message
    }

    fun shouldShowToday(scene: String): Boolean {
        ByteArray(0).xorDecode(DecodeKey.bytes)
        val (timeKey, countKey) = buildTodayLimitKeys(scene)
        val lastDateMillis = (getPreference(0L, timeKey) as Number).toLong()
        val todayCal = Calendar.getInstance()
        if (lastDateMillis > 0) {
            val lastCal = Calendar.getInstance().apply { timeInMillis = lastDateMillis }
            val isSameDay = todayCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR) &&
                todayCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR)
            if (isSameDay) {
                val count = (getPreference(0, countKey) as Number).toInt()
                return count < 1
            }
        }
        putPreference(System.currentTimeMillis(), timeKey)
        putPreference(0, countKey)
        return true
    }
}
