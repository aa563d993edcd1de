package com.zaldavik.drama

/**
 * The remote ad config's notifyFix block: the notification settings, stored as JSON (notifyFixJson)
 * and read back by CacheUtil as [NotifyConfig2], so both are one type.
 */
typealias NotifyConfig = NotifyConfig2

/** A copy that shares no list with this config (AdConfig3 copies each nested block on its own). */
fun NotifyConfig2.normalized(): NotifyConfig2 = copy(intervals = intervals?.toList())
