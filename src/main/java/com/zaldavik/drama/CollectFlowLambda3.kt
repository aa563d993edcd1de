package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Hands the liked-state changes of dramas ([ContentViewModel.loadingStateFlow]) to the player page. */
class CollectFlowLambda3(
    private val owner: TellaToFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContentViewModel.loadingStateFlow.collect(CollectEmitter(owner, 0))
    }
}
