package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/** Applies each playback setting of [fragment]'s [PlayStateViewModel] to its player while its view lives. */
class PlayStateCollectTask(
    private val fragment: ShortPlayDetailFragment2,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playViewModel.state.filterNotNull().collect { fragment.applyPlayState(it) }
    }
}
