/*
 * Collects the shared loading state flow for the fragment, handing each value to CollectEmitter
 * with argument 5.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda3(
    private val owner: DramaPlayerFragment4
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContentViewModel.Companion.loadingStateFlow.collect(CollectEmitter(owner, 5))
    }
}
