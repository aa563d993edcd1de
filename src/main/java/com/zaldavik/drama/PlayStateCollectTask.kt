package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * Applies each playback setting of [fragment]'s shared [StateViewModel] (mute, speed, play: the feed's commands,
 * EventCollector3) to its player while its view lives.
 */
class PlayStateCollectTask(
    private val fragment: ShortPlayDetailFragment2,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.detailViewModel.state.collect { fragment.applyPlayState(it) }
    }
}
