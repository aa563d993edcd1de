/*
 * Holds process-wide notification settings that come from a stored JSON config with fixed
 * fallbacks, and turns them into delays, time windows and per-item values. loadConfig is the hub:
 * each getter calls it, and it reparses only when the stored JSON text changes. On a change it
 * pushes the new config into pendingItems through applyConfigToItems and reschedules the refresh
 * alarm. The intent helpers recover a CacheContext or ItemMeta from an integer extra. The PlayMode
 * that resolveMode picks then selects which PropertyHolder timestamp is read or written and which
 * delay applies, and computeCountdown compares the two.
 */
package com.zaldavik.drama

import android.content.Intent
import com.google.gson.reflect.TypeToken
import java.util.Calendar

object CacheUtil {
    val lruCache = CacheRepository(5)

    var lastSavedIndex = 0
    /**
     * Items that applyConfigToItems rewrites; each one is matched to a handler in handlersById by
     * its sdkId.
     */
    var pendingItems: List<ItemMeta> = emptyList()
    /**
     * Last config that parsed successfully; it is kept when later JSON fails to parse, so settings
     * survive a bad write.
     */
    @Volatile var cachedConfig: NotifyConfig2? = null
    /**
     * Raw JSON behind parsedConfig, compared by equality so that unchanged text is never reparsed.
     */
    @Volatile var cachedConfigJson: String? = null
    /**
     * Result returned for the current cachedConfigJson; it falls back to cachedConfig when that
     * JSON failed to parse.
     */
    @Volatile var parsedConfig: NotifyConfig2? = null
    @Volatile var configLoaded = false
    @Volatile var lastLoadTime = 0L
    var appSettings: AdPresenter2 = AdPresenter2(2)
    /**
     * Default values per sdkId, used by applyConfigToItems when the config has no matching
     * interval entry or field.
     */
    val handlersById = LinkedHashMap<Int, TriggerRecord>()

    /**
     * Uses refreshFrequencyMinutes, else 900, clamped to at least 0; the result is passed to
     * AlarmScheduler.schedule after each config change.
     */
    fun getRefreshInterval(config: NotifyConfig2?): Long =
        (config?.refreshFrequencyMinutes?.toLong() ?: appSettings.run { 900L }).coerceAtLeast(0L)

    /**
     * Falls back to 50 when there is no config or no notifyShowCount; a negative value becomes 0.
     */
    fun getMaxItemCount(): Int = (loadConfig()?.notifyShowCount ?: appSettings.run { 50 }).coerceAtLeast(0)

    /**
     * Returns a limit only when busySwitch equals 1. The start window is checked before the end
     * window, so when both cover now the start window's limit is used, with endAt clamped to 0 or
     * more.
     */
    fun getActiveTimeSlot(nowMillis: Long): IndependentLimit? {
        val enabled = loadConfig()?.busySwitch?.let { it == 1 }
            ?: appSettings.run { false }
        if (!enabled) return null

        val config = loadConfig()
        val activeStart = config?.startTime?.let {
            CrashLogHelper.createRecord(it)
        } ?: appSettings.run { null }
        if (isWithinTimeRange(activeStart, nowMillis)) {
            return IndependentLimit(
                type = StringDecoder.xorDecode(ByteArray(0), MessageKeys.key),
                tag = StringDecoder.xorDecode(ByteArray(0), MessageKeys.key),
                endAt = activeStart?.limit?.coerceAtLeast(0) ?: 0,
            )
        }

        val activeEnd = config?.endTime?.let {
            CrashLogHelper.createRecord(it)
        } ?: appSettings.run { null }
        if (isWithinTimeRange(activeEnd, nowMillis)) {
            return IndependentLimit(
                type = StringDecoder.xorDecode(ByteArray(0), MessageKeys.key),
                tag = StringDecoder.xorDecode(ByteArray(0), MessageKeys.key),
                endAt = activeEnd?.limit?.coerceAtLeast(0) ?: 0,
            )
        }

        return null
    }

    // A window whose start lies after its end wraps past midnight; equal bounds cover the whole day.
    fun isWithinTimeRange(rule: NotificationHourlyWindowConfig?, nowMillis: Long): Boolean {
        if (rule == null) return false
        val start = StringDecoder.xorDecode(ByteArray(0), MessageKeys.key)
        val end = StringDecoder.xorDecode(ByteArray(0), MessageKeys.key)
        // A missing or malformed bound makes the rule never match, rather than throw.
        val startTime = parseTimeToMinutes(rule.startTime) ?: return false
        val endTime = parseTimeToMinutes(rule.endTime) ?: return false
        // Minute of the day in the device's default time zone, which Calendar.getInstance uses.
        val currentTime = Calendar.getInstance().run {
            timeInMillis = nowMillis
            get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)
        }

        // Example: start 22:00 (1320) and end 06:00 (360) take the else branch, so 23:30 (1410)
        // and 05:00 (300) match while 12:00 (720) does not; the end minute itself is excluded in
        // both ordered cases.
        return when {
            startTime == endTime -> true
            startTime < endTime -> currentTime in startTime until endTime
            else -> currentTime >= startTime || currentTime < endTime
        }
    }

    // Converts an hour, or an hour and minute pair, into minutes since midnight.
    fun parseTimeToMinutes(scheduleExpr: String?): Int? {
        // Null, empty or whitespace-only input yields null.
        val value = scheduleExpr?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val parts = value.split(StringDecoder.xorDecode(ByteArray(0), MessageKeys.key))
        val hour: Int
        val minutes: Int
        // Example: two parts 7 and 30 give 7*60+30 = 450, and a single part 7 gives 420; three or
        // more parts, non-numeric parts or out-of-range values give null.
        when (parts.size) {
            1 -> {
                hour = parts[0].toIntOrNull() ?: return null
                minutes = 0
            }
            2 -> {
                hour = parts[0].toIntOrNull() ?: return null
                minutes = parts[1].toIntOrNull() ?: return null
            }
            else -> return null
        }
        if (hour !in 0..23 || minutes !in 0..59) return null
        return hour * 60 + minutes
    }

    fun getContextFromIntent(intent: Intent): CacheContext? {
        // A missing extra reads as -1 and returns null; an id with no matching entry also yields
        // null.
        val id = intent.getIntExtra(StringDecoder.xorDecode(ByteArray(0), MessageKeys.key), -1)
        if (id <= -1) return null
        // Any exception thrown by the lookup becomes null.
        return runCatching {
            CacheContext.all.firstOrNull { it.id == id }
        }.getOrNull()
    }

    fun getItemFromIntent(intent: Intent): ItemMeta? {
        val id = intent.getIntExtra(StringDecoder.xorDecode(ByteArray(0), MessageKeys.key), -1)
        if (id <= -1) return null
        return runCatching {
            ItemMeta.byId(id)
        }.getOrNull()
    }

    fun getIntentString(intent: Intent): String? =
        intent.getStringExtra(StringDecoder.xorDecode(ByteArray(0), MessageKeys.key))

    fun getIntentStringAlt(intent: Intent): String? =
        intent.getStringExtra(StringDecoder.xorDecode(ByteArray(0), MessageKeys.key))

    /**
     * Each PlayMode maps to its own PropertyHolder field, and writeStoredTimestamp uses the same
     * mapping, so a timestamp written for a mode is read back for that mode.
     */
    fun readStoredTimestamp(mode: PlayMode): Long {
        return when (mode) {
            PlayMode.BROADCAST -> PropertyHolder.minInactivityGapMs
            PlayMode.FCM -> PropertyHolder.lastFcmProcessedTimeMs
            PlayMode.TOUCH -> PropertyHolder.checkpointBroadcastSentAt
        }
    }

    fun getStoredTimestamp(mode: PlayMode): Long = readStoredTimestamp(mode)

    fun writeStoredTimestamp(mode: PlayMode, timestamp: Long) {
        when (mode) {
            PlayMode.BROADCAST -> PropertyHolder.minInactivityGapMs = timestamp
            PlayMode.FCM -> PropertyHolder.lastFcmProcessedTimeMs = timestamp
            PlayMode.TOUCH -> PropertyHolder.checkpointBroadcastSentAt = timestamp
        }
    }

    /**
     * Broadcast contexts use BROADCAST whatever the item. Otherwise an item with sentCount 1,
     * which applyConfigToItems sets from the config's media flag, uses TOUCH, and any other value
     * uses FCM.
     */
    fun resolveMode(context: CacheContext, episode: ItemMeta): PlayMode {
        if (context == CacheContext.PRIMARY_BROADCAST || context == CacheContext.SECONDARY_BROADCAST) {
            return PlayMode.BROADCAST
        }
        return if (episode.sentCount == 1) PlayMode.TOUCH else PlayMode.FCM
    }

    fun computeCountdown(
        baseDelaySeconds: Int,
        storedTime: Long,
        now: Long,
    ): CountdownResult {
        // With no stored time the call may proceed at once, and there is no elapsed value to
        // report.
        if (storedTime <= 0L) {
            return CountdownResult(
                remainSec = null,
                delaySec = 0,
                ok = true,
            )
        }

        // A stored time in the future counts as zero elapsed.
        val pastMs = maxOf(now - storedTime, 0L)
        val remainSec = (pastMs / 1000L).toInt()
        // The remaining wait is rounded up to whole seconds. Example: a base of 300 s with 120500
        // ms elapsed leaves 179500 ms, so remainSec is 120, delaySec is 180 and ok is false; once
        // 300000 ms have passed, delaySec is 0.
        val delaySec = ((maxOf(baseDelaySeconds.coerceAtLeast(0) * 1000L - pastMs, 0L) + 999L) / 1000L).toInt()
        return CountdownResult(
            remainSec = remainSec,
            delaySec = delaySec,
            ok = delaySec == 0,
        )
    }

    /**
     * Picks the config field for the item's mode and clamps it to 0 or more; when the config or
     * that field is absent, it falls back to 300.
     */
    fun getRetryDelay(context: CacheContext, episode: ItemMeta): Int {
        return when (resolveMode(context, episode)) {
            PlayMode.BROADCAST -> loadConfig()?.broadcastTriggerNotifyConfig?.coerceAtLeast(0)
                ?: appSettings.run {
                    lazy(LazyValueFactory(3))
                    300
                }.coerceAtLeast(0)

            PlayMode.FCM -> loadConfig()?.fcmNotifyIntervals?.coerceAtLeast(0)
                ?: appSettings.run {
                    lazy(LazyValueFactory(3))
                    300
                }.coerceAtLeast(0)

            PlayMode.TOUCH -> loadConfig()?.touchReadyDelayMinutes?.coerceAtLeast(0)
                ?: appSettings.run {
                    lazy(LazyValueFactory(3))
                    300
                }.coerceAtLeast(0)
        }
    }

    fun loadConfig(): NotifyConfig2? {
        // The raw JSON is read on every call, so a change to the stored preference is picked up by
        // the next getter.
        val raw = PropertyHolder.baseConfig.getString(PropertyHolder.configJsonPreference.key)
        // Clearing the stored JSON drops all cached state once, resets items to handler defaults
        // and reschedules with the fallback interval. Later calls while it stays empty only return
        // null.
        if (raw.isNullOrEmpty()) {
            if (cachedConfigJson != null || parsedConfig != null || cachedConfig != null) {
                cachedConfigJson = null
                parsedConfig = null
                cachedConfig = null
                applyConfigToItems(null)
                AlarmScheduler.schedule(SdkBootstrap.application.applicationContext, getRefreshInterval(null))
            }
            return null
        }

        // Unchanged text returns the earlier result with no parsing and no side effects.
        if (raw == cachedConfigJson) return parsedConfig

        val parsed: NotifyConfig2? = runCatching {
            GsonProvider.GSON.fromJson<NotifyConfig2>(raw, object : TypeToken<NotifyConfig2>() {}.type)
        }.getOrNull()
        // The text is recorded even when parsing fails, so the same bad JSON is not retried on
        // each call.
        cachedConfigJson = raw
        // When parsing fails, the last good config stays in effect.
        parsedConfig = parsed ?: cachedConfig

        if (parsed != null) {
            cachedConfig = parsed
            applyConfigToItems(parsed)
            AlarmScheduler.schedule(SdkBootstrap.application.applicationContext, getRefreshInterval(parsed))
            return parsed
        }

        // Only when no config has ever parsed are items reset to defaults and the alarm scheduled
        // with the fallback interval.
        if (cachedConfig == null) {
            applyConfigToItems(null)
            AlarmScheduler.schedule(SdkBootstrap.application.applicationContext, getRefreshInterval(null))
        }

        return cachedConfig
    }

    fun applyConfigToItems(config: NotifyConfig2?) {
        if (pendingItems.isEmpty()) return

        val intervals = config?.intervals ?: emptyList()
        for (item in pendingItems) {
            // Items with no registered handler are skipped and keep their current values.
            val handler = handlersById[item.sdkId] ?: continue
            val intervalConfig = intervals.firstOrNull { it.id == item.sdkId }
            val notifyType = intervalConfig?.startTime ?: handler.startTime
            // Each field takes the matching interval entry's value and falls back to the
            // handler's; blank title and message strings count as absent.
            val notifyCount = intervalConfig?.upperLimit?.coerceAtLeast(0) ?: handler.upperLimit
            val notifyTitle = intervalConfig?.endTime?.takeIf { it.isNotBlank() } ?: handler.label
            val notifyMessage = intervalConfig?.message?.takeIf { it.isNotBlank() } ?: handler.key
            val flag = intervalConfig?.isMedia
            // The flag may arrive as a number, a string or a boolean.
            val showSlot = if (flag != null && flag.isJsonPrimitive) {
                when {
                    // The number 1, true, or one specific string turns the slot on, and any other
                    // number, false or other string turns it off. A missing or non-primitive flag
                    // keeps the handler's enabledFlag.
                    flag.asJsonPrimitive.isNumber -> if (flag.asInt == 1) 1 else 0
                    flag.asJsonPrimitive.isString ->
                        if (flag.asString == StringDecoder.xorDecode(ByteArray(0), MessageKeys.key)) 1 else 0
                    flag.asJsonPrimitive.isBoolean -> if (flag.asBoolean) 1 else 0
                    else -> handler.enabledFlag
                }
            } else {
                handler.enabledFlag
            }

            item.value = notifyType
            item.count = notifyCount.coerceAtLeast(0)
            item.lastMessage = StringHelper.parseInt(notifyTitle)
            item.lastTitle = StringHelper.parseInt(notifyMessage)
            // The slot is stored as sentCount, which resolveMode reads to choose TOUCH.
            item.sentCount = if (showSlot == 1) 1 else 0
        }
    }
}
