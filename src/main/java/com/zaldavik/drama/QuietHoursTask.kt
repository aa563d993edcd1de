/*
 * Starts a prefetch pipeline only after three gates pass in order. Notifications must be enabled,
 * the time must not fall inside the cached silence-hours window, and the frequency check must
 * allow another run. The notification time-range block between them reads startTime and endTime
 * but has no return, so its outcome never stops the run. Each block reloads config from CacheUtil
 * instead of sharing one copy. When all gates pass, an ItemSource flow is chained through four
 * Mapper stages and a FlowStage, then collected with error and completion handlers attached.
 */
package com.zaldavik.drama

import java.util.Calendar
import kotlin.ranges.coerceAtLeast

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class QuietHoursTask(
    private val repository: PlayConfig,
    private val config: SplashAdController,
    private val items: ArrayList<SkipInterceptor>
) {

    /**
     * Each gate below returns early, so nothing is collected unless every earlier check passed.
     */
    suspend fun run() {
        if (!NotificationCleaner.areNotificationsEnabled()) {
            return
        }

        // Check quiet hours from cached config
        run {
            val now = System.currentTimeMillis()
            CacheUtil.loadConfig()
            val config = CacheUtil.loadConfig()
            val hoursState = computeSchedule(now, config)
            // Only a window that is configured and contains now stops the run. A missing or
            // unparsable window lets the run go on.
            if (hoursState.configured) {
                if (hoursState.inside) {
                    return
                }
            }
        }

        // Notification time range check
        run {
            val now = System.currentTimeMillis()
            CacheUtil.loadConfig()
            val config = CacheUtil.loadConfig()

            val notifyFlag = config?.broadcastTriggerNotifyConfig
            // A null flag only reads app settings, and flag values other than 1 skip the range
            // evaluation entirely.
            if (notifyFlag != null) {
                if (notifyFlag == 1) {
                    val notifyConfig = CacheUtil.loadConfig()

                    val startRange: NotificationHourlyWindowConfig? = notifyConfig?.startTime?.let { CrashLogHelper.createRecord(it) }
                    if (startRange == null) {
                        CacheUtil.getAppSettings()
                    }

                    val endRange: NotificationHourlyWindowConfig? = notifyConfig?.endTime?.let { CrashLogHelper.createRecord(it) }
                    if (endRange == null) {
                        CacheUtil.getAppSettings()
                    }

                    // Even when a range parses, isWithinTimeRange only chooses which
                    // StringDecoder.xor call runs, and nothing from this block is kept.
                    if (startRange != null || endRange != null) {
                        val startRangeActive = startRange?.let { CacheUtil.isWithinTimeRange(it, now) } ?: false
                        val endRangeActive = endRange?.let { CacheUtil.isWithinTimeRange(it, now) } ?: false

                        if (startRange == null) {
                            StringDecoder.xor(byteArrayOf(), ScheduleKeys.key)
                        }
                        if (endRange == null) {
                            StringDecoder.xor(byteArrayOf(), ScheduleKeys.key)
                        }

                        if (startRangeActive) {
                            StringDecoder.xor(byteArrayOf(), ScheduleKeys.key)
                        } else if (endRangeActive) {
                            StringDecoder.xor(byteArrayOf(), ScheduleKeys.key)
                        } else {
                            StringDecoder.xor(byteArrayOf(), ScheduleKeys.key)
                        }
                    }
                }
            } else {
                CacheUtil.getAppSettings()
            }
        }


        // Frequency control check
        run {
            val maxCount = CacheUtil.getMaxItemCount()
            // A limit of zero or below always blocks and Int.MAX_VALUE is treated as unlimited.
            // Any other value, such as 3, is decided by the first element of
            // Mapper.checkFrequency(3, ...).
            val allowed: Boolean = if (maxCount <= 0) {
                false
            } else if (maxCount >= Int.MAX_VALUE) {
                true
            } else {
                val pair = Mapper.checkFrequency(maxCount, StringDecoder.xor(byteArrayOf(), ScheduleKeys.key))
                val allowedNow = pair.first
                (maxCount - pair.second).coerceAtLeast(0)
                allowedNow
            }

            if (!allowed) {
                return
            }
        }

        // Build the prefetch pipeline and collect it
        val source = flow(ItemSource(repository, config, items, null))
        // Each Mapper takes the previous stage as its first argument, so the stages nest in the
        // order 5, 6, 7, 8 before FlowStage wraps the last one.
        val firstStage = Mapper(source, config, repository, 5)
        val secondStage = Mapper(firstStage, config, repository, 6)
        val thirdStage = Mapper(secondStage, repository, config, 7)
        val fourthStage = Mapper(thirdStage, config, repository, 8)
        val scoped = FlowStage(fourthStage, repository, 1)

        // catch sees only exceptions from the stages above it. Because onCompletion comes after
        // catch, it still runs when the pipeline fails, once catch has handled the error.
        scoped
            .catch(FlowCollectorLambda(3, null, 4) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .onCompletion(FlowCallback(3, null, 5))
            .collect(EntryCollector(4, config, repository))
    }

    /**
     * Returns a ScheduleState that is unconfigured whenever config, silenceHours, either bound, or
     * a parse of either bound is missing. Only a fully parsed window yields the configured state
     * carrying the inside result.
     */
    private fun computeSchedule(now: Long, config: NotifyConfig2?): ScheduleState {
        if (config == null) {
            CacheUtil.getAppSettings()
            return ScheduleState(false, false, null)
        }

        val quiet = config.silenceHours
        if (quiet == null) {
            CacheUtil.getAppSettings()
            return ScheduleState(false, false, null)
        }

        val start = quiet.startTime
        // The end time is read only when a start exists, so a missing start falls straight into
        // the unconfigured return below.
        val end = if (start != null) quiet.endTime else null
        if (start == null || end == null) {
            CacheUtil.getAppSettings()
            return ScheduleState(false, false, null)
        }

        val timeRange = TimeRange3(start, end)

        // Both bounds must parse before the range is evaluated
        if (CacheUtil.parseTimeToMinutes(timeRange.startTime!!) == null) {
            return ScheduleState(false, false, null)
        }
        if (CacheUtil.parseTimeToMinutes(timeRange.endTime!!) == null) {
            return ScheduleState(false, false, null)
        }

        val start2 = CacheUtil.parseTimeToMinutes(timeRange.startTime!!)
        val end2 = if (start2 != null) CacheUtil.parseTimeToMinutes(timeRange.endTime!!) else null

        val inside: Boolean = if (start2 != null && end2 != null) {
            val cal = Calendar.getInstance()
            cal.setTimeInMillis(now)
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, giving minutes since midnight. For a
            // 22:00 to 07:00 window, start2 is 1320 and end2 is 420; at 23:30 currentMinutes is
            // 1410, which is at least 1320, so it is inside. At 12:00 it is 720, which matches
            // neither test, so it is outside.
            val currentMinutes: Int = cal.get(11) * 60 + cal.get(12)

            // Check if we are inside [start2, end2)
            if (start2 == end2) {
                // Equal bounds count as a full-day window
                true
            } else if (start2 < end2) {
                // Same-day window, e.g. 09:00 - 17:00
                currentMinutes >= start2 && currentMinutes < end2
            } else {
                // Wrapped window, e.g. 22:00 - 07:00
                currentMinutes >= start2 || currentMinutes < end2
            }
        } else {
            false
        }

        return ScheduleState(true, inside, timeRange)
    }
}
