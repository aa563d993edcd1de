package com.zaldavik.drama

/** One event of a tracked ad ([TrackedAdController.notifyState]), as [AdEventReporter] hands it on. */
data class AdEvent(
    @JvmField val type: AdEventType,
    @JvmField val adType: AdType,
    @JvmField val placement: String?,
    @JvmField val sourceType: AdSourceType?,
    @JvmField val adUnitId: String?,
    @JvmField val priceFloor: Float,
    @JvmField val revenue: Double,
)
