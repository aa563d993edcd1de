package com.zaldavik.drama

/** An owner of cached [entries] that it can [refresh] (CacheClearTask2: mode 0 refreshes, other modes clear them). */
abstract class CacheOwner {
    @JvmField
    val entries: MutableCollection<Any?> = java.util.concurrent.ConcurrentLinkedQueue()

    abstract fun refresh()

    /** An ad unit of the ad-quality monitor (AdQualityTask): its configuration, settings, registry, session and adapters. */
    @JvmField
    var config: AdConfigHolder? = null

    @JvmField
    var settings: UnitSettings = UnitSettings()

    @JvmField
    var registry: Registry? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var adType: Any? = null

    @JvmField
    val adapterQueue: MutableCollection<Any?> = java.util.concurrent.ConcurrentLinkedQueue()

    /** The state of an adapter of [adType]: the type and its items. */
    fun createStateHolder(adType: AdUnitType): AdUnitState = AdUnitState(adType)

    fun getAdapters(): ArrayList<Any?> = ArrayList(adapterQueue)

    fun getAdType(): Any? = adType
}
