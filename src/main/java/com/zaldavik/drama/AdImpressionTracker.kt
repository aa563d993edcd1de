package com.zaldavik.drama

/**
 * The impressions tracked per kind of notification post ([CacheContext]): a post whose kind has one tells its
 * candidate's listener (SwitchingFunction2 case 12, the "notification posted" callback).
 */
object AdImpressionTracker {
    @JvmField
    val trackers = HashMap<CacheContext, Any>()

    @JvmStatic
    fun find(scene: CacheContext): Any? = trackers[scene]
}
