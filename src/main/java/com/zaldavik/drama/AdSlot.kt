package com.zaldavik.drama

/**
 * One load of an ad unit: the ad type's pool it fills ([adType]), the network that serves the unit
 * ([type], the registry key of its adapter), the unit id ([adId]) and the show request it is loaded
 * for ([listener]; null for a preload), whose placement picks the native style and banner size.
 */
data class AdSlot(
    @JvmField val adType: AdType,
    @JvmField val type: AdSourceType,
    @JvmField val adId: String,
    @JvmField val listener: ValueKey? = null,
)

/** The source loaders' name for one load of an ad unit. */
typealias AdLoadRequest = AdSlot
