package com.zaldavik.drama

/**
 * How long a notification trigger still waits ([CacheUtil.computeCountdown]): the seconds since the last
 * one ([remainSec], null when there was none), the seconds left to wait ([delaySec]) and whether it may fire now ([ok]).
 */
data class CountdownResult(
    val remainSec: Int?,
    val delaySec: Int,
    val ok: Boolean,
)
