package com.zaldavik.drama

/**
 * A notification slot's defaults (CacheUtil.handlersById, by slot id), used where the remote config leaves a value
 * out: its start time, daily limit, title, message and whether it shows.
 */
class TriggerRecord(
    @JvmField val key: String,
    @JvmField val label: String,
    @JvmField val startTime: String?,
    @JvmField val upperLimit: Int,
    @JvmField val enabledFlag: Int,
)
