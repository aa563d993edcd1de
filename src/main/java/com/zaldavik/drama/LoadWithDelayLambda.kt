package com.zaldavik.drama

class LoadWithDelayLambda(
    private val repository: ExposureTracker2,
    private val timeMillis: Long,
) {

    suspend operator fun invoke() =
        AppInitializer.fetchOne(
            RequestMode.STANDARD,
            PlayerState2(
                expected = repository.offset,
                timeMillis = timeMillis,
                true,
                1,
            ),
        )
}
