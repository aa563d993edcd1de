package com.zaldavik.drama

/** Switches of the notification scheduler's candidate filters. */
object AdFrequencyManager {
    /** Whether candidates whose loader is still busy are held back ([CacheRepository.filterUnavailable]). */
    @JvmField
    var availabilityFilterEnabled: Boolean = true
}
