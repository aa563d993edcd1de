/*
 * Fetches one value in standard mode, keyed by the tracker's offset, the given milliseconds and a
 * true flag.
 */
package com.zaldavik.drama

class LoadWithDelayLambda(
    private val repository: ExposureTracker2,
    private val timeMillis: Long,
) {

    suspend operator fun invoke() =
        AppInitializer.fetchOne(
            RequestMode.STANDARD,
            ValueKey(repository.offset, timeMillis, true),
        )
}
