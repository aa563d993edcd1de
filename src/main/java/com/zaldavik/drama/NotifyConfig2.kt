package com.zaldavik.drama

/**
 * The notification settings of the remote config (JSON read with Gson): how often the config is
 * refreshed, how many notifications show, the busy window and quiet hours, the per-trigger delays
 * and the settings of each notification slot ([intervals]).
 */
data class NotifyConfig2(
    val refreshFrequencyMinutes: Int? = null,
    val notifyShowCount: Int? = null,
    val busySwitch: Int? = null,
    val startTime: TimeRangeLimit? = null,
    val endTime: TimeRangeLimit? = null,
    val silenceHours: TimeRangeLimit? = null,
    val broadcastTriggerNotifyConfig: Int? = null,
    val fcmNotifyIntervals: Int? = null,
    val touchReadyDelayMinutes: Int? = null,
    val intervals: List<IntervalConfig>? = null,
)
