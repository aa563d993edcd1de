package com.zaldavik.drama

object PlayTrackingLambda {

    /**
     * Fetches with the tracker's name, its duration in whole seconds (at least one)
     * and whether its mode is [AdType.FIRST].
     */
    suspend operator fun invoke(ads: ExposureTracker2): Any? {
        val av = AppInitializer.fetchOne(
            AdType.PLAYBACK,
            ValueKey(
                ads.name,
                ((ads.durationMillis - ads.delayMillis + 999L) / 1000L).coerceAtLeast(1L),
                ads.mode == AdType.FIRST,
                1
            )
        )
        return av
    }
}
