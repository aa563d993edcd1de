package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * The block DetailPlaybackController launches on each progress step of the premium player: the drama's
 * playing episode [index], its [progress] and [duration] are stored (as PageFetchLambda does for player A).
 */
class ProgressUpdateLambda(
    private val controller: DetailPlaybackController,
    private val index: Int,
    private val progress: Int,
    private val duration: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaybackReporter.report(controller.shortPlay as DramaSummary?, index, progress, duration)
    }
}
